/*
 * Presenter for the profile screen, built on the shared profile presenter. Each public operation
 * runs as a ViewAction through ifViewAttached, so it does nothing when no view is attached.
 * Network work shows loading and relies on UserCallback, AuthErrorAction, FriendActionCallback or
 * inline Retrofit callbacks to hide it or report errors. On success, both relation changes and
 * social-account removal call fetchProfile, which reloads a user and pushes it to loadProfile.
 * Static accessors expose the inherited tag and helpers to the separate action and callback
 * classes.
 */
package e.a.a.j.profile;

import ai.norbero.fluents.R;

import android.app.Activity;

import app.account.AccountManager;
import app.api.ApiUtils;
import app.enums.ActionType;
import app.model.EmptyResponse;
import app.model.ResponseBase;
import app.model.SocialAccount;
import app.model.User;
import app.ui.helpers.AppLog;
import app.ui.helpers.UserPrefs;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfilePresenter extends app.ui.profile.ProfilePresenter<ProfileView> {

    public ProfilePresenter(@NotNull Activity activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    // Accessors for the inherited members, used by the view actions and callbacks
    public static final void applyProfile(ProfilePresenter presenter, app.ui.profile.ProfileView view, User user) {
        // Forwards to the inherited verifyOwnership with the given view and user; createProfile
        // reaches it through this accessor.
        presenter.verifyOwnership(view, user);
    }

    public static final void reloadProfile(ProfilePresenter presenter) {
        // Forwards to the inherited onBackClick; createProfile calls it after refusing an account.
        presenter.onBackClick();
    }

    public static final String getLogTag(ProfilePresenter presenter) {
        return presenter.tag;
    }

    public static final User resolveUser(ProfilePresenter presenter, User user) {
        // Returns whatever the inherited copyUserFields produces for the user, and createProfile
        // passes that result on to applyProfile.
        return presenter.copyUserFields(user);
    }

    public static final void setLogTag(ProfilePresenter presenter, String logTag) {
        presenter.tag = logTag;
    }

    public final void loadMyProfile() {
        // This runs LoadProfileAction, which fetches the friend list; the user's profile itself is
        // loaded by fetchProfile.
        this.ifViewAttached(LoadProfileAction.INSTANCE);
    }

    public final void fetchProfile(final int userId) {
        this.ifViewAttached(new ViewAction<ProfileView>() {
            @Override
            public final void run(@NotNull ProfileView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // The connectivity check sits inside the action, so when offline nothing is shown
                // and loading never starts. Success ends in UserCallback, which loads the user and
                // hides loading. An authentication error ends in AuthErrorAction, which finishes
                // the view.
                if (ProfilePresenter.this.isInternetConnected()) {
                    view.showLoading();
                    AccountManager.Companion.getUserInfo(userId, new UserCallback(view), new AuthErrorAction(view));
                }
            }
        });
    }

    public final void openProfile(int userId) {
        // Goes through the same relation-update path as sendFriendRequest, sending MY_PROFILE's
        // ordinal, and on success refetches this userId.
        this.sendFriendRequest(userId, ActionType.MY_PROFILE.ordinal());
    }

    public final void sendFriendRequest(int userId, int relationStatus) {
        this.ifViewAttached(new FriendRequestAction(this, userId, relationStatus));
    }

    public final void unlinkSocialAccount(@NotNull final SocialAccount userSocial) {
        Intrinsics.checkParameterIsNotNull(userSocial, "userSocial");
        this.ifViewAttached(new ViewAction<ProfileView>() {
            @Override
            public final void run(@NotNull final ProfileView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                if (ProfilePresenter.this.isInternetConnected()) {
                    // Only the platform id, stored as the SNS account id, and the social type are
                    // copied into a fresh SocialAccount for the removal request.
                    final SocialAccount account = new SocialAccount();
                    account.setSnsAccountId(userSocial.getPlatformId());
                    account.setSocialType(userSocial.getSocialType());
                    view.showLoading();
                    ApiUtils.INSTANCE.removeSNS(account, new Callback<EmptyResponse>() {
                        @Override
                        public void onFailure(@NotNull Call<EmptyResponse> call, @NotNull Throwable t) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(t, "t");
                            AppLog.logDebug(ProfilePresenter.getLogTag(ProfilePresenter.this), "onFailure: Message: " + t.getMessage());
                            view.showError(t.getMessage());
                            view.hideLoading();
                        }
                        @Override
                        public void onResponse(@NotNull Call<EmptyResponse> call, @NotNull Response<EmptyResponse> response) {
                            Intrinsics.checkParameterIsNotNull(call, "call");
                            Intrinsics.checkParameterIsNotNull(response, "response");
                            AppLog.logDebug(ProfilePresenter.getLogTag(ProfilePresenter.this), "onResponse: Call: " + call);
                            ResponseBase body = response.body();
                            // A missing body is reported as a profile-update failure. Loading is
                            // hidden in every branch except success, where it is left to the
                            // refetch that fetchProfile starts.
                            if (body == null) {
                                view.showError(R.string.error_fail_update_profile);
                                view.hideLoading();
                            } else if (body.isSuccess()) {
                                ProfilePresenter.this.fetchProfile(UserPrefs.INSTANCE.getUserId());
                            } else {
                                // Example: a body error of "not linked" shows "Remove social
                                // account was failed:\nnot linked".
                                view.showError("Remove social account was failed:\n" + body.getError());
                                view.hideLoading();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onProfileSaved(@NotNull app.ui.profile.ProfileView view, @NotNull User user) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(user, "user");

        // The saved user argument is not used; the profile is refetched by the id held in
        // UserPrefs instead.
        fetchProfile(UserPrefs.INSTANCE.getUserId());
    }

    @Override
    public void createProfile(@NotNull final User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");

        this.ifViewAttached(new ViewAction<ProfileView>() {
            @Override
            public final void run(@NotNull ProfileView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // When validateInput returns true for the user's social id, the account is refused
                // with error_try_with_other_account and onBackClick runs. Otherwise the user
                // copied by copyUserFields goes to verifyOwnership.
                if (view.validateInput(user.getSocialId())) {
                    view.showError(R.string.error_try_with_other_account);
                    reloadProfile(ProfilePresenter.this);
                } else {
                    applyProfile(ProfilePresenter.this, view, resolveUser(ProfilePresenter.this, user));
                }

            }
        });
    }
}
