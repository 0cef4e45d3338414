/*
 * Stateless ViewAction that requests the full friend list from CommonManager and routes the result
 * to the attached view through a new FriendListCallback.
 */
package e.a.a.j.profile;

import app.account.CommonManager;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoadProfileAction<V> implements ViewAction<ProfileView> {
   /**
    * One shared instance serves every call because the action keeps no state.
    */
   public static final LoadProfileAction INSTANCE = new LoadProfileAction<>();

   @Override
   public final void run(@NotNull ProfileView view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      // mask 1: the first argument falls back to its default value
      CommonManager.Companion.getAllFriends$default(CommonManager.Companion, 0, new FriendListCallback(view), 1, null);
   }
}
