package app.account;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import app.model.SearchResponse;

import j.g.d.a.d.f0;
import j.g.d.a.d.l0;
import j.g.d.a.d.r_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Three-argument handler for a text-only search; a successful result is parsed into a
 * SearchResponse.
 */
public final class SearchAllHandler extends Lambda implements Function3 {

    public final String searchTxt;

    public final Function1 function;

    public final Function0 fail;

    public SearchAllHandler(String searchTxt, Function1 function, Function0 fail) {
        super(3);
        this.searchTxt = searchTxt;
        this.function = function;
        this.fail = fail;
    }

    public final void handleResult(@NotNull f0 request, @NotNull l0 response, @NotNull j.g.d.b.b<j.g.d.a.f.a, ? extends r_2> result) {
        Intrinsics.checkParameterIsNotNull(request, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(response, "<anonymous parameter 1>");
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Logs the result's payload text, or its error, before checking its kind.
        LogUtils.d((result instanceof j.g.d.b.b.c ? result.c().c() : ((j.g.d.b.b.b_2) result).d()).toString());
        if (result instanceof j.g.d.b.b.c) {
            j.g.d.a.f.a json = (j.g.d.a.f.a) ((j.g.d.b.b.c) result).d();
            // Gson parses the payload string, so its fields must match SearchResponse's names.
            Object data = new Gson().fromJson(json.c().toString(), SearchResponse.class);
            Intrinsics.checkExpressionValueIsNotNull(data, "Gson().fromJson(it.obj()\u2026nseSearchAll::class.java)");
            this.function.invoke(data);
        } else {
            if (!(result instanceof j.g.d.b.b.b_2)) {
                // Any result other than the success or error kind throws here.
                throw new NoWhenBranchMatchedException();
            }
            r_2 error = (r_2) ((j.g.d.b.b.b_2) result).d();
            this.fail.invoke();
        }
    }

    @Override
    public Object invoke(Object request, Object response, Object result) {
        // Casts the raw arguments; an argument of another type throws ClassCastException.
        handleResult((f0) request, (l0) response, (j.g.d.b.b) result);
        return Unit.INSTANCE;
    }
}
