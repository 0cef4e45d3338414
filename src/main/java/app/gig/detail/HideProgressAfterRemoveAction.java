package app.gig.detail;

import v.e.b.d;

/**
 * Stateless singleton run before saving a gig.
 */
public final class HideProgressAfterRemoveAction<V> implements j.i.a.d.b.a<GigDetailsView> {
    public static final HideProgressAfterRemoveAction INSTANCE = new HideProgressAfterRemoveAction<>();

    @Override
    public final void a(@d GigDetailsView view) {
        // Stays visible until the gig reload after saving finishes.
        view.showProgress();
    }
}
