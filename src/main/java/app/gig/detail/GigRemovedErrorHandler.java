/*
 * Error callback for loading a gig: whatever error string arrives, it hides the view's progress
 * and shows the gig-removed message. The Object invoke casts to String and returns Unit.INSTANCE,
 * as Kotlin Function1 callers expect.
 */
package app.gig.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class GigRemovedErrorHandler extends Lambda implements Function1 {
    public final GigDetailsView view;

    public final void invoke(@Nullable String error) {
        view.hideProgress();
        view.showMessage(ai.norbero.fluents.R.string.error_gig_was_removed);
    }

    @Override
    public Object invoke(Object error) {
        invoke((String) error);
        return Unit.INSTANCE;
    }

    public GigRemovedErrorHandler(GigDetailsView view) {
        super(1);
        this.view = view;
    }
}
