/*
 * ViewAction that shows loading and asks ApiUtils.updateRelation to change the relation with
 * userId. The reply goes to a FriendActionCallback, which holds this action to reach the presenter
 * and the userId.
 */
package e.a.a.j.profile;

import ai.norbero.fluents.R;

import app.api.ApiUtils;
import app.enums.ActionType;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FriendRequestAction<V> implements ViewAction<ProfileView> {
   public final ProfilePresenter presenter;
   public final int userId;
   public final int relationStatus;

   public FriendRequestAction(ProfilePresenter presenter, int userId, int relationStatus) {
      this.presenter = presenter;
      this.userId = userId;
      this.relationStatus = relationStatus;
   }

   @Override
   public final void run(@NotNull ProfileView view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      view.showLoading();
      // relationStatus is mapped through ActionType.fromOrdinal and back to an ordinal before it
      // is sent. When updateRelation returns false, this branch, not the callback, shows the
      // general error and clears loading.
      if (!ApiUtils.INSTANCE.updateRelation(this.userId, ActionType.Companion.fromOrdinal(this.relationStatus).ordinal(), new FriendActionCallback(this, view))) {
         view.showError(R.string.error_general);
         view.hideLoading();
      }

   }
}
