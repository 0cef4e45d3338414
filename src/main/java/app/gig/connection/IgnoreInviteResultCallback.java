/*
 * Shared no-op callback. invoke casts its argument to String, so a non-string argument throws, and
 * then discards it. It is passed when brand users invite.
 */
package app.gig.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class IgnoreInviteResultCallback extends Lambda implements Function1 {
    public static final IgnoreInviteResultCallback INSTANCE = new IgnoreInviteResultCallback();

    public IgnoreInviteResultCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object message) {
        consume((String)message);
        return Unit.INSTANCE;
    }

    public final void consume(@Nullable String message) {
    }
}
