/*
 * No-argument Kotlin callback that holds a view and hides its loading indicator when invoked.
 * LoadContentAction passes it as the second handler of the recommended-users request.
 */
package app.gig.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideProgressAction extends Lambda implements Function0 {
    public final GigConnectionView view;

    public HideProgressAction(GigConnectionView gigConnectionView) {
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
