package app.gig.detail;

import v.e.b.d;

/**
 * Stateless singleton, passed to ifViewAttached before a gig action starts.
 */
public final class HideProgressAction<V> implements j.i.a.d.b.a<GigDetailsView> {

    public static final HideProgressAction INSTANCE = new HideProgressAction<>();

    @Override
    public final void a(@d GigDetailsView view) {
        // Progress stays up until the reloaded gig arrives.
        view.showProgress();
    }
}
