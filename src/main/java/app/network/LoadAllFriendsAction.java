package app.network;

import app.account.CommonManager;
import app.enums.ActionType;
import app.model.User;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import java.util.Iterator;
import java.util.List;

import q.q2.s.l_2;
import q.q2.t.i0;
import q.y;

import v.e.b.d;
import v.e.b.e_2;

@y(bv = {1, 0, 3}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
        "", "view", "Lai/norbero/fluents/main/main/myNetwork/NetworkView;", "run"}, k = 3, mv = {1, 1, 16})
public final class LoadAllFriendsAction implements ViewAction<NetworkView> {
    public static final LoadAllFriendsAction INSTANCE = new LoadAllFriendsAction();

    @Override
    public final void run(@d final NetworkView view) {
        i0.f(view, "view");
        CommonManager.Companion.getAllFriends(1, new l_2() {
            @e_2
            public final Void a(@e_2 List<User> friends) {
                if (friends != null) {
                    Iterator<User> iterator = friends.iterator();

                    while (iterator.hasNext()) {
                        User user = iterator.next();
                        user.setRelationStatus(ActionType.FOLLOW_EACH_OTHER.ordinal());
                    }
                }

                view.onAllFriendsReady(friends);
                return null;
            }

            @Override
            public Object b(Object friends) {
                return a((List<User>) friends);
            }
        });
    }
}
