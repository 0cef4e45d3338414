/*
 * Shared, stateless error callback for liking a post: invoke casts its argument to String, which
 * may be null, drops it and returns Unit, so a non-String argument fails the cast.
 */
package app.home.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class IgnoreLikeError extends Lambda implements Function1
{
    public static final IgnoreLikeError INSTANCE = new IgnoreLikeError();
    @Override
    public Object invoke(Object value)
    {
        ignore((String)value);
        return Unit.INSTANCE;
    }

    public final void ignore(@Nullable String message)
    {
    }

    public IgnoreLikeError()
    {
        super(1);
    }
}
