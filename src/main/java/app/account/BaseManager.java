package app.account;

import ai.norbero.fluents.network.ApiService;

import app.api.ApiUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lai/norbero/fluents/managers/BaseManager;", "", "()V", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class BaseManager {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Nullable
        public final String getAuthToken() {
            return ApiUtils.INSTANCE.getToken();
        }

        @NotNull
        public final ApiService getApiService() {
            return ApiUtils.INSTANCE.getApiService();
        }

        @NotNull
        public final ApiService getMediaApiService() {
            return ApiUtils.INSTANCE.getSearchAPIService();
        }
    }
}
