package app.account;

import ai.norbero.fluents.network.ApiService;

import app.api.ApiUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
