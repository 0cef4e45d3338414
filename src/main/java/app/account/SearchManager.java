package app.account;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints.ApiRequestBuilder;
import app.api.ApiUtils;
import app.model.ParamsSearch;
import app.model.SearchHistoryResponse;
import app.model.SearchResponse;

import com.github.kittinunf.fuel.json.FuelJsonKt;

import java.util.List;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00032\u00020\u0001:\u0002\u0003\u0004B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005", d2 = {"Lai/norbero/fluents/managers/SearchManager;", "", "()V", "Companion", "Type", "app_release"}, k = 1, mv = {1, 1, 16})
public final class SearchManager {
    public static final SearchApi Companion = new SearchApi(null);

    @Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lai/norbero/fluents/managers/SearchManager$Type;", "", "()V", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
    public static final class SearchType {
        @NotNull
        public static final String ALL = "all";
        @NotNull
        public static final String USERS = "users";
        @NotNull
        public static final String POSTS = "posts";
        @NotNull
        public static final String GIGS = "gigs";
        public static final TypeHolder holder = new TypeHolder(null);

        public static final class TypeHolder {
            public TypeHolder() {
            }

            public TypeHolder(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J,\u0010\u0003\u001a\u00020\u00042\u0014\u0010\u0005\u001a\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u00062\u000e\u0010\b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00040\tJ<\u0010\n\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0014\u0010\u0005\u001a\u0010\u0012\u0004\u0012\u00020\u000f\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u00062\u000e\u0010\b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00040\tJ4\u0010\u0010\u001a\u00020\u00042\u0006\u0010\u0011\u001a\u00020\f2\u0014\u0010\u0005\u001a\u0010\u0012\u0004\u0012\u00020\u000f\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u00062\u000e\u0010\b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00040\t\u00a8\u0006\u0012", d2 = {"Lai/norbero/fluents/managers/SearchManager$Companion;", "", "()V", "getSearchHistory", "", "function", "Lkotlin/Function1;", "Lai/norbero/fluents/model/ResponseSearchHistory;", "fail", "Lkotlin/Function0;", "search", "type", "", "params", "Lai/norbero/fluents/model/ParamsSearch;", "Lai/norbero/fluents/model/ResponseSearchAll;", "searchAll", "searchTxt", "app_release"}, k = 1, mv = {1, 1, 16})
    public static final class SearchApi {
        public SearchApi() {
        }

        public SearchApi(DefaultConstructorMarker marker) {
            this();
        }

        public final void getSearchHistory(@NotNull Function1<? super SearchHistoryResponse, Unit> function, @NotNull Function0<Unit> fail) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            Intrinsics.checkParameterIsNotNull(fail, "fail");
            ApiUtils.INSTANCE.getSearchHistory(new SearchHistoryCallback(function, fail));
        }

        public final void searchAll(@NotNull String searchTxt, @NotNull Function1<? super SearchResponse, Unit> function, @NotNull Function0<Unit> fail) {
            Intrinsics.checkParameterIsNotNull(searchTxt, "searchTxt");
            Intrinsics.checkParameterIsNotNull(function, "function");
            Intrinsics.checkParameterIsNotNull(fail, "fail");
            if (BaseManager.Companion.getAuthToken() != null) {
                ApiRequestBuilder builder = ApiEndpoints.apiSearch;
                FuelJsonKt.responseJson(builder.build(builder.getBaseUrl(), CollectionsKt.listOf(TuplesKt.to("text", searchTxt))), new SearchAllHandler(searchTxt, function, fail));
            }
        }

        public final void search(@NotNull String type, @NotNull ParamsSearch params, @NotNull Function1<? super SearchResponse, Unit> function, @NotNull Function0<Unit> fail) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            Intrinsics.checkParameterIsNotNull(params, "params");
            Intrinsics.checkParameterIsNotNull(function, "function");
            Intrinsics.checkParameterIsNotNull(fail, "fail");
            if (BaseManager.Companion.getAuthToken() != null) {
                Ref.ObjectRef objectRef = new Ref.ObjectRef();
                objectRef.element = CollectionsKt.listOf(TuplesKt.to("type", type), TuplesKt.to("text", params.getText()), TuplesKt.to("gender", params.getGender()), TuplesKt.to("country", params.getCountry()), TuplesKt.to("school", params.getSchool()), TuplesKt.to("user_type", params.getUserType()), TuplesKt.to("interest", params.getInterest()), TuplesKt.to("profession", params.getProfession()), TuplesKt.to("platform", params.getPlatform()), TuplesKt.to("user_name", params.getUserName()), TuplesKt.to("company", params.getCompany()), TuplesKt.to("pages", params.getPages()), TuplesKt.to("platform", params.getPlatform()), TuplesKt.to("page", Integer.valueOf(params.getPage())));
                // The gigs tab sets its filters in its own chip order: 0 type, 1 interest, 2 profession, 3 other, 4 location.
                if (type.equals(SearchType.GIGS)) {
                    objectRef.element = CollectionsKt.listOf(TuplesKt.to("type", type), TuplesKt.to("text", params.getText()), TuplesKt.to("gig_type", params.filters.get(0)), TuplesKt.to("interest", params.filters.get(1)), TuplesKt.to("profession", params.filters.get(2)), TuplesKt.to("gig_hashtags", params.filters.get(3)), TuplesKt.to("country", params.filters.get(4)), TuplesKt.to("page", Integer.valueOf(params.getPage())));
                }
                ApiRequestBuilder builder = ApiEndpoints.apiSearch;
                FuelJsonKt.responseJson(builder.build(builder.getBaseUrl(), (List) objectRef.element), new SearchParamsHandler(params, type, function, fail));
            }
        }
    }
}
