/*
 * Handles the reply to an email registration started by ProfilePresenter.signInByEmail with
 * isNewUser set. Unlike the login reply, it saves no login and does not finish the screen. On
 * success it only shows the registration info dialog on the presenter's context. On an
 * unsuccessful reply it shows the server message, or the error field when that message is empty. A
 * missing body and a transport failure both show the create-profile error, and every branch hides
 * loading.
 */
package app.ui.profile;

import ai.norbero.fluents.R;

import android.text.TextUtils;

import app.model.UpdateUserResponse;
import app.ui.helpers.AppLog;
import app.ui.helpers.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterCallback implements Callback<UpdateUserResponse> {
    public final ProfilePresenter presenter;
    public final ProfileView view;

    public RegisterCallback(ProfilePresenter presenter, ProfileView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<UpdateUserResponse> call, Response<UpdateUserResponse> response) {
        AppLog.logDebug(ProfilePresenter.getRegisterTag(presenter), "onResponse: Call: " + call);
        UpdateUserResponse userData = response.body();
        if (userData == null) {
            view.showError(R.string.error_fail_create_profile);
            view.hideLoading();
            return;
        }
        if (userData.isSuccess()) {
            DialogHelper.INSTANCE.createInfoDialog(ProfilePresenter.getRegisterContext(presenter), R.string.register_success_text).show();
        } else {
            if (!TextUtils.isEmpty(userData.getMessage())) {
                view.showMessage(userData.getMessage());
            } else {
                view.showMessage(userData.getError());
            }
        }
        view.hideLoading();
    }

    @Override
    public void onFailure(Call<UpdateUserResponse> call, Throwable t) {
        AppLog.logDebug(ProfilePresenter.getRegisterFailTag(presenter), "onFailure: Message: " + t.getMessage());
        view.showError(R.string.error_fail_create_profile);
        view.hideLoading();
    }
}
