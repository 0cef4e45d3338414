/*
 * Zero-argument Kotlin function bound to one SearchGigsView that calls hideLoading on it;
 * SearchGigsAction passes it to the search request beside the result callback.
 */
package app.search.gigs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda implements Function0 {

    public final SearchGigsView view;

    public final void hideLoading() {
        this.view.hideLoading();
    }

    public HideLoadingAction(SearchGigsView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        this.hideLoading();
        return Unit.INSTANCE;
    }
}
