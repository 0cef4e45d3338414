/*
 * View action that gives the view a friends list, which may be null, and then hides loading. This
 * ends the loading state that ClearViewAction starts in getAllFriends.
 */
package app.gig.connection;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShowFriendsAction<V> implements ViewAction<GigConnectionView> {
    public final List friends;

    public ShowFriendsAction(List friends) {
        this.friends = friends;
    }

    public final void run(@NotNull GigConnectionView gigConnectionView) {
        Intrinsics.checkParameterIsNotNull(gigConnectionView, "view");
        gigConnectionView.showFriends(this.friends);
        gigConnectionView.hideLoading();
    }
}
