package app.gig.detail;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import v.e.b.d;

/**
 * Stateless singleton, passed to ifViewAttached before a gig action starts.
 */
public final class HideProgressAction<V> implements ViewAction<GigDetailsView> {

    public static final HideProgressAction INSTANCE = new HideProgressAction<>();

    @Override
    public final void run(@d GigDetailsView view) {
        // Progress stays up until the reloaded gig arrives.
        view.showProgress();
    }
}
