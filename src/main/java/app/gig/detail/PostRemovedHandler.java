/*
 * Success callback for gig removal: it ignores the response and tells the view the post was
 * removed. super(1) declares arity one, and the bridge invoke casts to ResponseBase and returns
 * Unit.INSTANCE.
 */
package app.gig.detail;

import app.model.ResponseBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class PostRemovedHandler extends Lambda implements Function1 {
    public final GigDetailsView view;

    public final void invoke(@Nullable ResponseBase response) {
        view.onPostRemoved();
    }

    @Override
    public Object invoke(Object response) {
        invoke((ResponseBase) response);
        return Unit.INSTANCE;
    }

    public PostRemovedHandler(GigDetailsView view) {
        super(1);
        this.view = view;
    }
}
