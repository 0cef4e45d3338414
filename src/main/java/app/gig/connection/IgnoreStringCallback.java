/*
 * Shared no-op callback. invoke casts its argument to String, throwing on a non-string, and then
 * discards it. It is passed when fluent users share gigs.
 */
package app.gig.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class IgnoreStringCallback extends Lambda implements Function1 {
    public static final IgnoreStringCallback INSTANCE = new IgnoreStringCallback();

    public IgnoreStringCallback() {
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
