package app.gig.connection;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import q.q2.t.i0;

import v.e.b.d;

/**
 * Shows a message that GigConnectionPresenter.showError has already checked for null.
 */
public final class ShowErrorAction<V> implements ViewAction<GigConnectionView> {
    public final String errorMessage;

    public ShowErrorAction(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final void run(@d GigConnectionView gigConnectionView) {
        i0.f(gigConnectionView, "v");
        gigConnectionView.showError(this.errorMessage);
    }
}
