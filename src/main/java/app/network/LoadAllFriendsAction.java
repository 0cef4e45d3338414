/*
 * Runs as a view action: fetches the friends list through CommonManager, marks each returned user
 * with the FOLLOW_EACH_OTHER ordinal as relation status, then hands the list, which may be null,
 * to the view's onAllFriendsReady.
 */
package app.network;

import app.account.CommonManager;
import app.enums.ActionType;
import app.model.User;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadAllFriendsAction implements ViewAction<NetworkView> {
    public static final LoadAllFriendsAction INSTANCE = new LoadAllFriendsAction();

    @Override
    public final void run(@NotNull final NetworkView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The callback is a Kotlin Function1 whose invoke only casts its argument and forwards it
        // to a(), so a() holds the whole response handling.
        CommonManager.Companion.getAllFriends(1, new Function1() {
            @Nullable
            public final Void a(@Nullable List<User> friends) {
                if (friends != null) {
                    Iterator<User> iterator = friends.iterator();

                    while (iterator.hasNext()) {
                        User user = iterator.next();
                        // Stored as an ordinal, so a later follow-button tap on a friend sends
                        // this status back through the presenter's onFollowButtonClick.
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
