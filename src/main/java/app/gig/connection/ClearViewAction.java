package app.gig.connection;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import q.q2.t.i0;

import v.e.b.d;

/**
 * Used before a friends load to put the view into its loading state.
 */
public final class ClearViewAction<V> implements ViewAction<GigConnectionView> {
    public static final ClearViewAction INSTANCE = new ClearViewAction();

    public ClearViewAction() {
    }

    public final void run(@d GigConnectionView gigConnectionView) {
        i0.f(gigConnectionView, "it");
        gigConnectionView.showLoading();
    }
}
