package app.gig.connection;

import q.q2.s.l_2;
import q.q2.t.j0;
import q.y1;

import v.e.b.e_2;

/**
 * Error handler for the invite call that drops the message; it casts to String, so anything else
 * would throw.
 */
public final class IgnoreInviteResultCallback extends j0 implements l_2 {
    public static final IgnoreInviteResultCallback INSTANCE = new IgnoreInviteResultCallback();

    public IgnoreInviteResultCallback() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        consume((String)obj);
        return y1.a;
    }

    public final void consume(@e_2 String message) {
    }
}
