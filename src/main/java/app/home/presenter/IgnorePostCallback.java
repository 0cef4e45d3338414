/*
 * Stateless success callback that accepts a Post and does nothing; the one-argument
 * handleShareAction passes its INSTANCE, so a share still queues a view update without a caller
 * callback.
 */
package app.home.presenter;

import app.model.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class IgnorePostCallback extends Lambda<Unit> implements Function1<Post, Unit>
{

    public static final IgnorePostCallback INSTANCE = new IgnorePostCallback();
    @Override
    public Unit invoke(@NotNull Post post)
    {
        return Unit.INSTANCE;
    }

    public IgnorePostCallback()
    {
        super(1);
    }

}
