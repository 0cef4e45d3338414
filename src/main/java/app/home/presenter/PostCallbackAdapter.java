/*
 * Wraps a caller's Post callback in its own Function1 object for handleLikeAction; invoke forwards
 * the post unchanged and returns whatever the wrapped callback returns, and a null callback fails
 * on first use.
 */
package app.home.presenter;

import app.model.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostCallbackAdapter extends Lambda<Unit> implements Function1<Post, Unit>
{

    public final Function1<? super Post, Unit> success;
    @Override
    @Nullable
    public final Unit invoke(@NotNull Post it)
    {
        return success.invoke(it);
    }

    public PostCallbackAdapter(Function1<? super Post, Unit> success)
    {
        super(1);
        this.success = success;
    }
}
