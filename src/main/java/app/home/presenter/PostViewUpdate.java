package app.home.presenter;

import app.model.Post;

import org.jetbrains.annotations.NotNull;

/**
 * Async task that pushes one updated post to the view after a share.
 */
public final class PostViewUpdate implements j.i.a.d.b.a<HomeView>
{

    public final Post post;

    @Override
    public final void a(@NotNull HomeView v)
    {
        v.showPost(post);
    }

    public PostViewUpdate(Post post)
    {
        this.post = post;
    }
}
