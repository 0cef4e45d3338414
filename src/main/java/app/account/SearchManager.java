/*
 * Sends search requests to the backend and routes each outcome to success and failure callbacks
 * supplied by the caller. Callers go through the Companion SearchApi. getSearchHistory uses
 * Retrofit through ApiUtils with SearchHistoryCallback. searchAll and search build a parameter
 * list for the apiSearch endpoint and send it through Fuel with SearchAllHandler or
 * SearchParamsHandler. Both Fuel-based searches send nothing unless an auth token is present.
 * SearchType holds the type strings that callers pass to search.
 */
package app.account;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints.ApiRequestBuilder;
import app.api.ApiUtils;
import app.model.ParamsSearch;
import app.model.SearchHistoryResponse;
import app.model.SearchResponse;

import com.github.kittinunf.fuel.json.FuelJsonKt;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchManager {
    /**
     * Shared entry point; SearchApi holds no fields, so concurrent calls share no state through
     * it.
     */
    public static final SearchApi Companion = new SearchApi(null);

    /**
     * Each value is sent as the type parameter, and GIGS switches search to the filter-based
     * query.
     */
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

    public static final class SearchApi {
        public SearchApi() {
        }

        public SearchApi(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * function runs only for a successful response with a body; every other outcome calls
         * fail.
         */
        public final void getSearchHistory(@NotNull Function1<? super SearchHistoryResponse, Unit> function, @NotNull Function0<Unit> fail) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            Intrinsics.checkParameterIsNotNull(fail, "fail");
            ApiUtils.INSTANCE.getSearchHistory(new SearchHistoryCallback(function, fail));
        }

        public final void searchAll(@NotNull String searchTxt, @NotNull Function1<? super SearchResponse, Unit> function, @NotNull Function0<Unit> fail) {
            Intrinsics.checkParameterIsNotNull(searchTxt, "searchTxt");
            Intrinsics.checkParameterIsNotNull(function, "function");
            Intrinsics.checkParameterIsNotNull(fail, "fail");
            // Without an auth token the method returns at once, and neither function nor fail is
            // called.
            if (BaseManager.Companion.getAuthToken() != null) {
                ApiRequestBuilder builder = ApiEndpoints.apiSearch;
                // For searchTxt "jazz" the parameter list is the single pair ("text", "jazz"),
                // passed to build together with the apiSearch base URL.
                FuelJsonKt.responseJson(builder.build(builder.getBaseUrl(), CollectionsKt.listOf(TuplesKt.to("text", searchTxt))), new SearchAllHandler(searchTxt, function, fail));
            }
        }

        public final void search(@NotNull String type, @NotNull ParamsSearch params, @NotNull Function1<? super SearchResponse, Unit> function, @NotNull Function0<Unit> fail) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            Intrinsics.checkParameterIsNotNull(params, "params");
            Intrinsics.checkParameterIsNotNull(function, "function");
            Intrinsics.checkParameterIsNotNull(fail, "fail");
            if (BaseManager.Companion.getAuthToken() != null) {
                // Default query used for every type except gigs. It pairs each ParamsSearch getter
                // with its API key, and adds the type and the page number boxed as an Integer.
                List query = CollectionsKt.listOf(TuplesKt.to("type", type), TuplesKt.to("text", params.getText()), TuplesKt.to("gender", params.getGender()), TuplesKt.to("country", params.getCountry()), TuplesKt.to("school", params.getSchool()), TuplesKt.to("user_type", params.getUserType()), TuplesKt.to("interest", params.getInterest()), TuplesKt.to("profession", params.getProfession()), TuplesKt.to("platform", params.getPlatform()), TuplesKt.to("user_name", params.getUserName()), TuplesKt.to("company", params.getCompany()), TuplesKt.to("pages", params.getPages()), TuplesKt.to("platform", params.getPlatform()), TuplesKt.to("page", Integer.valueOf(params.getPage())));
                // The gigs tab sets its filters in its own chip order: 0 type, 1 interest, 2 profession, 3 other, 4 location.
                if (type.equals(SearchType.GIGS)) {
                    // Replaces the default list, so a gigs search sends only these eight pairs.
                    // Entries 0 to 4 of filters supply the gig type, interest, profession,
                    // hashtags and country.
                    query = CollectionsKt.listOf(TuplesKt.to("type", type), TuplesKt.to("text", params.getText()), TuplesKt.to("gig_type", params.filters.get(0)), TuplesKt.to("interest", params.filters.get(1)), TuplesKt.to("profession", params.filters.get(2)), TuplesKt.to("gig_hashtags", params.filters.get(3)), TuplesKt.to("country", params.filters.get(4)), TuplesKt.to("page", Integer.valueOf(params.getPage())));
                }
                ApiRequestBuilder builder = ApiEndpoints.apiSearch;
                // SearchParamsHandler handles the reply the same way SearchAllHandler does,
                // delivering a SearchResponse or calling fail.
                FuelJsonKt.responseJson(builder.build(builder.getBaseUrl(), query), new SearchParamsHandler(params, type, function, fail));
            }
        }
    }
}
