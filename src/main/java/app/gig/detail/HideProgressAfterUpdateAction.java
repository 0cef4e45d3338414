package app.gig.detail;

import v.e.b.d;

/**
 * Stateless singleton run by updateComment.
 */
public final class HideProgressAfterUpdateAction<V> implements j.i.a.d.b.a<GigDetailsView> {
    public static final HideProgressAfterUpdateAction INSTANCE = new HideProgressAfterUpdateAction<>();

    @Override
    public final void a(@d GigDetailsView it) {
        // Nothing in the presenter hides this again.
        it.showProgress();
    }
}
