package app.gig.base;

import java.util.List;

import app.model.Profession;

import q.q2.s.l_2;
import q.q2.t.i0;
import q.q2.t.j0;
import q.y1;

import v.e.b.d;

/**
 * Wraps a one-argument callback and passes a profession list to the view.
 */
public final class ProfessionsResultHandler extends j0 implements l_2 {
    public final BaseGigView view;

    public final void onProfessions(@d List<Profession> it) {
        i0.f(it, "it");
        view.showProfessions(it);
    }

    @Override
    public Object b(Object result) {
        // Unchecked cast; a result that is not a List fails here, and null fails in onProfessions.
        this.onProfessions((List)result);
        return y1.a;
    }

    public ProfessionsResultHandler(BaseGigView view) {
        super(1);
        this.view = view;
    }
}
