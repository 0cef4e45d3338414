package app.home.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

/**
 * Error callback for loadUserPosts that discards the message; the cast accepts only a String or
 * null.
 */
public final class IgnoreStringB extends Lambda implements Function1
{
    public static final IgnoreStringB INSTANCE = new IgnoreStringB();
    @Override
    public Object invoke(Object obj)
    {
        ignore((String)obj);
        return Unit.INSTANCE;
    }

    public final void ignore(@Nullable String s)
    {
    }

    public IgnoreStringB()
    {
        super(1);
    }
}
