/*
 * Turns home-screen requests into PostActions calls and sends the results back to a HomeView.
 * Loading a page wraps the page number in a PostLoader and hands it to runAsync. Liking and
 * sharing first check isInternetConnected and do nothing at all when it is false, so no callback
 * of any kind runs. Like and share errors are passed to callbacks that discard them.
 */
package app.home.presenter;

import android.content.Context;

import app.account.PostActions;
import app.base.fragment.BasePresenter;
import app.model.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(@NotNull Context context) {
        super(context);
    }

    // Loads the first page.
    public final void getAllPost() {
        getAllPost(1);
    }

    public final void getAllPost(int pageNo) {
        runAsync(new PostLoader(pageNo));
    }

    public final void handleLikeAction(final int id, @NotNull Function1<? super Post, Unit> success) {
        if (isInternetConnected())
            PostActions.INSTANCE.likePost(id, new PostCallbackAdapter(success), IgnoreLikeError.INSTANCE);
    }

    public final void handleShareAction(@NotNull Post post) {
        handleShareAction(post, IgnorePostCallback.INSTANCE);
    }

    public final void handleShareAction(@NotNull final Post post, @NotNull final Function1<? super Post, Unit> success) {
        if (isInternetConnected())
            PostActions.INSTANCE.sharePost(context, post, new Function1<Post, Unit>() {
                @Override
                public Unit invoke(@NotNull Post it) {
                    success.invoke(it);
                    // Runs after the caller's callback, so the view redraws the Post handed back
                    // by sharePost rather than the one passed in.
                    runAsync(new PostViewUpdate(it));
                    return Unit.INSTANCE;
                }
            }, IgnoreShareError.INSTANCE);
    }
}
