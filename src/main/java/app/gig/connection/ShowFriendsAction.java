package app.gig.connection;

import j.i.a.d.b.a;

import java.util.List;

import q.q2.t.i0;

import v.e.b.d;

/**
 * Holds the loaded list; the list may be null, as the showFriends parameter allows.
 */
public final class ShowFriendsAction<V> implements a<GigConnectionView> {
    public final List $friends;

    public ShowFriendsAction(List list) {
        this.$friends = list;
    }

    public final void a(@d GigConnectionView gigConnectionView) {
        i0.f(gigConnectionView, "view");
        gigConnectionView.showFriends(this.$friends);
        // Hides loading after the list is shown, closing the loading state that ClearViewAction
        // opened.
        gigConnectionView.hideLoading();
    }
}
