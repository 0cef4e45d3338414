/*
 * One-argument Kotlin function that casts its argument to SearchHistoryResponse and passes it to
 * showHistory on the SearchView given at construction, returning Unit; LoadHistoryAction creates
 * one per run.
 */
package app.search;

import app.model.SearchHistoryResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ShowHistoryCallback extends Lambda implements Function1 {
    public final SearchView view;

    public ShowHistoryCallback(SearchView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object data) {
        this.onHistoryLoaded((SearchHistoryResponse) data);
        return Unit.INSTANCE;
    }

    public final void onHistoryLoaded(@NotNull SearchHistoryResponse data) {
        this.view.showHistory(data);
    }
}
