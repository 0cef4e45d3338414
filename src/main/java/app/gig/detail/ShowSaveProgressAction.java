/*
 * Stateless shared view action that shows the generic progress indicator while a save of the gig
 * is in flight.
 */
package app.gig.detail;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class ShowSaveProgressAction<V> implements ViewAction<GigDetailsView> {
    public static final ShowSaveProgressAction INSTANCE = new ShowSaveProgressAction<>();

    @Override
    public final void run(@NotNull GigDetailsView view) {
        view.showProgress();
    }
}
