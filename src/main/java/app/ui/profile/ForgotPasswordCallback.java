/*
 * Handles the reply to the password-reset request sent by ProfilePresenter.resetPassword. It holds
 * the presenter only to borrow its tag and context, and it holds the view to report the result. A
 * missing body shows the general error. A successful reply shows an info dialog built on the
 * presenter's context, and an unsuccessful one shows the server's text. Every branch, transport
 * failure included, ends with hideLoading.
 */
package app.ui.profile;

import ai.norbero.fluents.R;

import android.text.TextUtils;

import app.model.ResponseBase;
import app.ui.helpers.AppLog;
import app.ui.helpers.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordCallback implements Callback<ResponseBase> {
    public final ProfilePresenter presenter;
    public final ProfileView view;

    public ForgotPasswordCallback(ProfilePresenter presenter, ProfileView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
        AppLog.logDebug(ProfilePresenter.getForgotPasswordTag(presenter), "onResponse: Call: " + call);
        ResponseBase userData = response.body();
        if (userData == null) {
            view.showError(R.string.error_general);
            view.hideLoading();
            return;
        }
        if (userData.isSuccess()) {
            DialogHelper.INSTANCE.createInfoDialog(ProfilePresenter.getForgotPasswordContext(presenter), R.string.forgot_password_text).show();
        } else {
            // The message field wins, and only when it is null or empty is the error field shown,
            // as it stands.
            if (!TextUtils.isEmpty(userData.getMessage())) {
                view.showMessage(userData.getMessage());
            } else {
                view.showMessage(userData.getError());
            }
        }
        view.hideLoading();
    }

    @Override
    public void onFailure(Call<ResponseBase> call, Throwable t) {
        AppLog.logDebug(ProfilePresenter.getForgotPasswordFailTag(presenter), "onFailure: Message: " + t.getMessage());
        view.showError(R.string.error_general);
        view.hideLoading();
    }
}
