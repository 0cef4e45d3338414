/*
 * Stateless shared view action that shows the generic progress indicator; the presenter queues it
 * before a gig action.
 */
package app.gig.detail;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class ShowProgressAction<V> implements ViewAction<GigDetailsView> {

    public static final ShowProgressAction INSTANCE = new ShowProgressAction<>();

    @Override
    public final void run(@NotNull GigDetailsView view) {
        view.showProgress();
    }
}
