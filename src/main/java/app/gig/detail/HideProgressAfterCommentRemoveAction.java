package app.gig.detail;

import v.e.b.d;

/**
 * Stateless singleton run by removeComment before anything else.
 */
public final class HideProgressAfterCommentRemoveAction<V> implements j.i.a.d.b.a<GigDetailsView> {
    public static final HideProgressAfterCommentRemoveAction INSTANCE = new HideProgressAfterCommentRemoveAction<>();

    @Override
    public final void a(@d GigDetailsView it) {
        // Nothing in the presenter hides this again.
        it.showProgress();
    }
}
