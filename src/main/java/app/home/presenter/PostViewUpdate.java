/*
 * Carries one Post and, when run on a HomeView, asks it to redraw that post; HomePresenter queues
 * it after a successful share.
 */
package app.home.presenter;

import app.model.Post;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class PostViewUpdate implements ViewAction<HomeView>
{

    public final Post post;

    @Override
    public final void run(@NotNull HomeView v)
    {
        v.showPost(post);
    }

    public PostViewUpdate(Post post)
    {
        this.post = post;
    }
}
