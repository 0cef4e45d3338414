package app.gig.detail;

import v.e.b.d;

/**
 * Run when the comment timeout fires while a load is still marked as attempted.
 */
public final class CommentProgressTimeoutAction<V> implements j.i.a.d.b.a<GigDetailsView> {

    public static final CommentProgressTimeoutAction INSTANCE = new CommentProgressTimeoutAction<>();

    @Override
    public final void a(@d GigDetailsView view) {
        // Hides the spinner before showing the error so both are never visible.
        view.setCommentsProgressVisible(false);
        view.setCommentsErrorVisible(true);
    }
}
