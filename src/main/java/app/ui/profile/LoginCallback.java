/*
 * Handles the reply to an email login started by ProfilePresenter.signInByEmail, turning a reply
 * that carries both a token and a user into a saved login and a navigation step. A missing body or
 * a transport failure shows the authentication error. A body lacking the token or the user shows
 * the server message. On success the login is saved through UserPrefs, the view then gets either
 * the ready user or the profile editor, and the screen is finished. Loading is hidden on every
 * branch.
 */
package app.ui.profile;

import ai.norbero.fluents.R;

import android.text.TextUtils;

import app.model.RegisterUserResponse;
import app.model.User;
import app.ui.helpers.AppLog;
import app.ui.helpers.UserPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<RegisterUserResponse> {
    public final ProfilePresenter presenter;
    public final ProfileView view;

    public LoginCallback(ProfilePresenter presenter, ProfileView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
        AppLog.logDebug(ProfilePresenter.getLoginTag(presenter), "onResponse: Call: " + call);
        RegisterUserResponse userData = response.body();
        if (userData == null) {
            view.showError(R.string.error_authentication);
            view.hideLoading();
            return;
        }

        //2. Saves Authorization token
        String newToken = userData.getToken();
        User savedUser = userData.getUser();
        // Only whether the token is empty goes to the log, not its value.
        AppLog.logDebug(ProfilePresenter.getLoginTokenTag(presenter), "onResponse: token: " + (TextUtils.isEmpty(newToken) ? "<empty>" : "<redacted>"));
        AppLog.logDebug(ProfilePresenter.getLoginUserTag(presenter), "onResponse: User: " + savedUser);
        if (TextUtils.isEmpty(newToken) || savedUser == null) {
            view.showMessage(userData.getMessage());
            view.hideLoading();
            return;
        }

        UserPrefs.saveLogin(newToken, savedUser.getId(), savedUser.isFluent(), savedUser.getAvatar());

        // isProfileComplete picks the route: a complete user goes to onUserReady and any other to
        // openEditProfile, and finish runs in both cases.
        if (savedUser.isProfileComplete())
            view.onUserReady(savedUser);
        else {
            view.openEditProfile();
        }
        view.finish();
        view.hideLoading();
    }

    @Override
    public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
        AppLog.logDebug(ProfilePresenter.getLoginFailTag(presenter), "onFailure: Message: " + t.getMessage());
        view.showError(R.string.error_authentication);
        view.hideLoading();
    }
}
