/*
 * Stateless shared view action for the comments timeout: it hides the comments progress indicator
 * and shows the comments error state in its place.
 */
package app.gig.detail;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class CommentProgressTimeoutAction<V> implements ViewAction<GigDetailsView> {

    public static final CommentProgressTimeoutAction INSTANCE = new CommentProgressTimeoutAction<>();

    @Override
    public final void run(@NotNull GigDetailsView view) {
        view.setCommentsProgressVisible(false);
        view.setCommentsErrorVisible(true);
    }
}
