/*
 * No-argument Kotlin callback that hides the given view's loading indicator. LoadContentAction
 * passes it as the second handler of the by-type user request, so that path also leaves loading.
 */
package app.gig.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideProgressOnErrorAction extends Lambda implements Function0 {
    public final GigConnectionView view;

    public HideProgressOnErrorAction(GigConnectionView gigConnectionView) {
        super(0);
        this.view = gigConnectionView;
    }

    @Override
    public Object invoke() {
        hideLoading();
        return Unit.INSTANCE;
    }

    public final void hideLoading() {
        this.view.hideLoading();
    }
}
