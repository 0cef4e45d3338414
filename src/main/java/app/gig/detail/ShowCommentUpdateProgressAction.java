/*
 * Stateless shared view action queued when a comment update starts; it shows the view's generic
 * progress indicator.
 */
package app.gig.detail;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class ShowCommentUpdateProgressAction<V> implements ViewAction<GigDetailsView> {
    public static final ShowCommentUpdateProgressAction INSTANCE = new ShowCommentUpdateProgressAction<>();

    @Override
    public final void run(@NotNull GigDetailsView it) {
        it.showProgress();
    }
}
