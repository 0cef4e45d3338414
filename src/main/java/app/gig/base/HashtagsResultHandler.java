package app.gig.base;

import app.model.HashTag;

import java.util.List;

import q.q2.s.l_2;
import q.q2.t.i0;
import q.q2.t.j0;
import q.y1;

import v.e.b.d;

/**
 * Wraps a one-argument callback and passes a hashtag list to the view.
 */
public final class HashtagsResultHandler extends j0 implements l_2 {
    public final BaseGigView view;

    public final void onHashtags(@d List<HashTag> it) {
        i0.f(it, "it");
        view.showHashtags(it);
    }

    @Override
    public Object b(Object result) {
        // Unchecked cast; a result that is not a List fails here, and null fails in onHashtags.
        this.onHashtags((List)result);
        return y1.a;
    }

    public HashtagsResultHandler(BaseGigView view) {
        super(1);
        this.view = view;
    }
}
