/*
 * Retrofit callback for a relation update started by FriendRequestAction. Network failures and
 * unsuccessful responses show an error and clear the loading indicator. A successful result makes
 * the presenter refetch the profile of the same user. Logging uses the presenter's tag through
 * ProfilePresenter.getLogTag.
 */
package e.a.a.j.profile;

import ai.norbero.fluents.R;

import app.model.ResponseBase;
import app.ui.helpers.AppLog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FriendActionCallback implements Callback<ResponseBase> {
   public final FriendRequestAction requestAction;
   public final ProfileView view;

   public FriendActionCallback(FriendRequestAction requestAction, ProfileView view) {
      this.requestAction = requestAction;
      this.view = view;
   }

   @Override
   public void onFailure(@NotNull Call<ResponseBase> call, @NotNull Throwable t) {
      Intrinsics.checkParameterIsNotNull(call, "call");
      Intrinsics.checkParameterIsNotNull(t, "t");
      AppLog.logDebug(ProfilePresenter.getLogTag(this.requestAction.presenter), "onFailure:error " + t.getMessage());
      // t.getMessage() may be null and is passed to showError unchanged.
      this.view.showError(t.getMessage());
      this.view.hideLoading();
   }

   @Override
   public void onResponse(@NotNull Call<ResponseBase> call, @NotNull Response<ResponseBase> response) {
      Intrinsics.checkParameterIsNotNull(call, "call");
      Intrinsics.checkParameterIsNotNull(response, "response");
      // Treated as a success only when errorBody() is null and a body exists; every other case shows
      // the general error.
      if (response.errorBody() == null && response.body() != null) {
         AppLog.logDebug(ProfilePresenter.getLogTag(this.requestAction.presenter), "onResponse:body() " + response.body());
         ResponseBase body = response.body();
         if (body == null) {
            Intrinsics.throwNpe();
         }

         Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
         if (body.isSuccess()) {
            // The refetch targets the userId of the action that issued the request, not the user
            // held in UserPrefs.
            this.requestAction.presenter.fetchProfile(this.requestAction.userId);
         } else {
            ResponseBase result = response.body();
            this.view.showError(result != null ? result.getMessage() : null);
         }

         this.view.hideLoading();
      } else {
         AppLog.logDebug(ProfilePresenter.getLogTag(this.requestAction.presenter), "onResponse:error " + response.message());
         this.view.showError(R.string.error_general);
         this.view.hideLoading();
      }

   }
}
