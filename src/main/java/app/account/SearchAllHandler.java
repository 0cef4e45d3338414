/*
 * Turns a Fuel JSON reply to a text search into a call to one of two Kotlin callbacks. Fuel calls
 * invoke with the request, response and result. invoke casts them and forwards them to
 * handleResult. handleResult logs the outcome. On success it parses the JSON object with Gson into
 * a SearchResponse for function, and on failure it calls fail with no arguments. Each instance
 * serves one request, and its fields are final and set once by the constructor.
 */
package app.account;

import com.blankj.utilcode.util.LogUtils;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;
import com.google.gson.Gson;

import app.model.SearchResponse;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SearchAllHandler extends Lambda implements Function3 {

    public final String searchTxt;

    public final Function1 function;

    public final Function0 fail;

    public SearchAllHandler(String searchTxt, Function1 function, Function0 fail) {
        // Arity 3 matches the three arguments Fuel passes to its response handler.
        super(3);
        this.searchTxt = searchTxt;
        this.function = function;
        this.fail = fail;
    }

    public final void handleResult(@NotNull Request request, @NotNull Response response, @NotNull Result<FuelJson, ? extends FuelError> result) {
        Intrinsics.checkParameterIsNotNull(request, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(response, "<anonymous parameter 1>");
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Logs the result's payload text, or its error, before checking its kind.
        LogUtils.d((result instanceof Result.Success ? result.get().obj() : ((Result.Failure) result).getError()).toString());
        if (result instanceof Result.Success) {
            FuelJson json = (FuelJson) ((Result.Success) result).getValue();
            Object data = new Gson().fromJson(json.obj().toString(), SearchResponse.class);
            // If Gson produced null, this throws and neither callback runs.
            Intrinsics.checkExpressionValueIsNotNull(data, "Gson().fromJson(it.obj()\u2026nseSearchAll::class.java)");
            this.function.invoke(data);
        } else {
            // Fuel's Result has only Success and Failure subclasses, so this throw guards a third
            // case that cannot occur.
            if (!(result instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            FuelError error = (FuelError) ((Result.Failure) result).getError();
            this.fail.invoke();
        }
    }

    /**
     * Generic entry point that Fuel calls. An argument of the wrong type fails its cast with
     * ClassCastException, and Unit.INSTANCE is returned because Function3 must return a value.
     */
    @Override
    public Object invoke(Object request, Object response, Object result) {
        handleResult((Request) request, (Response) response, (Result) result);
        return Unit.INSTANCE;
    }
}
