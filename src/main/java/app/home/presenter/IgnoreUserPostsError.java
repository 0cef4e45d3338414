/*
 * A one-argument Kotlin function value that accepts a nullable message, ignores it and returns
 * Unit; the shared INSTANCE can go wherever a Function1 is expected.
 */
package app.home.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class IgnoreUserPostsError extends Lambda implements Function1
{
    public static final IgnoreUserPostsError INSTANCE = new IgnoreUserPostsError();
    @Override
    public Object invoke(Object value)
    {
        // A non-String argument throws ClassCastException here, while null passes through.
        ignore((String)value);
        return Unit.INSTANCE;
    }

    public final void ignore(@Nullable String message)
    {
    }

    public IgnoreUserPostsError()
    {
        super(1);
    }
}
