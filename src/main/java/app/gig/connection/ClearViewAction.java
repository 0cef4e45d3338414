package app.gig.connection;

import j.i.a.d.b.a;

import q.q2.t.i0;

import v.e.b.d;

/**
 * Used before a friends load to put the view into its loading state.
 */
public final class ClearViewAction<V> implements a<GigConnectionView> {
    public static final ClearViewAction INSTANCE = new ClearViewAction();

    public ClearViewAction() {
    }

    public final void a(@d GigConnectionView gigConnectionView) {
        i0.f(gigConnectionView, "it");
        gigConnectionView.showLoading();
    }
}
