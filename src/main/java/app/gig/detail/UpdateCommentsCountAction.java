/*
 * View action that sets comment visibility from a count. Zero hides both the list and the comments
 * progress indicator. Any other count, even a negative one, shows the list and leaves the progress
 * indicator untouched.
 */
package app.gig.detail;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class UpdateCommentsCountAction<V> implements ViewAction<GigDetailsView> {
    public final long commentsCount;

    @Override
    public final void run(@NotNull GigDetailsView view) {
        if (commentsCount == 0L) {
            view.setCommentsListVisible(false);
            view.setCommentsProgressVisible(false);
        } else {
            view.setCommentsListVisible(true);
        }
    }

    public UpdateCommentsCountAction(long commentsCount) {
        this.commentsCount = commentsCount;
    }
}
