package app.network;

import app.account.CommonManager;
import app.enums.ActionType;
import app.model.User;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
        "", "view", "Lai/norbero/fluents/main/main/myNetwork/NetworkView;", "run"}, k = 3, mv = {1, 1, 16})
public final class LoadAllFriendsAction implements ViewAction<NetworkView> {
    public static final LoadAllFriendsAction INSTANCE = new LoadAllFriendsAction();

    @Override
    public final void run(@NotNull final NetworkView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        CommonManager.Companion.getAllFriends(1, new Function1() {
            @Nullable
            public final Void a(@Nullable List<User> friends) {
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
            public Object invoke(Object friends) {
                return a((List<User>) friends);
            }
        });
    }
}
