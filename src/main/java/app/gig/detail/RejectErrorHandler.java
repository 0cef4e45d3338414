/*
 * Error callback for the reject status change: it only hides the view's progress and discards the
 * error text. The bridge invoke casts to String and returns Unit.INSTANCE.
 */
package app.gig.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class RejectErrorHandler extends Lambda implements Function1 {
    public final GigDetailsView view;

    public final void invoke(@Nullable String error) {
        view.hideProgress();
    }

    @Override
    public Object invoke(Object error) {
        invoke((String) error);
        return Unit.INSTANCE;
    }

    public RejectErrorHandler(GigDetailsView view) {
        super(1);
        this.view = view;
    }
}
