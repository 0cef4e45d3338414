/*
 * Adapts Retrofit's callback interface to two Kotlin functions. function receives a usable
 * SearchHistoryResponse, and fail runs for every other outcome. Retrofit calls either onFailure or
 * onResponse for a request, and each of those calls exactly one of the two functions.
 */
package app.account;

import app.model.SearchHistoryResponse;

import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchHistoryCallback implements Callback<SearchHistoryResponse> {

    public final Function0 fail;

    public final Function1 function;

    public SearchHistoryCallback(Function1 function, Function0 fail) {
        this.function = function;
        this.fail = fail;
    }

    /**
     * Reached when no HTTP response arrived, for example on a network error; the throwable is only
     * logged.
     */
    @Override
    public void onFailure(@NotNull Call<SearchHistoryResponse> call, @NotNull Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        LogUtils.v(call + " \n " + t);
        this.fail.invoke();
    }

    @Override
    public void onResponse(@NotNull Call<SearchHistoryResponse> call, @NotNull Response<SearchHistoryResponse> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        SearchHistoryResponse body = response.body();
        LogUtils.v(call + " \n " + body);
        // A non-2xx status such as 404 and a missing body both go to fail, so function never
        // receives null.
        if (!response.isSuccessful() || body == null) {
            this.fail.invoke();
        } else {
            this.function.invoke(body);
        }
    }
}
