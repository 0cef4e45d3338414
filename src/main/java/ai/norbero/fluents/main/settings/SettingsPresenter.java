/*
 * Turns the settings screen's actions into account calls. Email changes, log out and deactivation
 * go through AccountManager with a completion callback, while a password change calls the API
 * directly and reports back to the view. Each Java lambda returns Unit.INSTANCE because
 * AccountManager takes Kotlin functions returning Unit.
 */
package ai.norbero.fluents.main.settings;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.login.LoginActivity;

import android.content.Context;

import app.account.AccountManager;
import app.api.ApiUtils;
import app.base.fragment.BasePresenter;
import app.model.ResponseUpdateUser;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The account actions of the settings screen: email, password, log out and deactivate. Log out and
 * deactivate clear the stored login and go back to the sign-in screen.
 */
public class SettingsPresenter extends BasePresenter<SettingsView> {

    public SettingsPresenter(Context context) {
        super(context);
    }

    public void updateEmail(CharSequence email) {
        AccountManager.Companion.updateEmail(email, () -> {
            // The confirmation shows only if the view is still attached when AccountManager calls
            // back.
            ifViewAttached(view -> view.showMessage(R.string.email_updated));
            return Unit.INSTANCE;
        });
    }

    public void changePassword(String password) {
        // With no connection the request is not sent and no loading is shown.
        if (!isInternetConnected()) {
            return;
        }
        ifViewAttached(SettingsView::showLoading);
        ApiUtils.INSTANCE.changePassword(password, new Callback<ResponseUpdateUser>() {
            @Override
            public void onResponse(Call<ResponseUpdateUser> call, Response<ResponseUpdateUser> response) {
                ResponseUpdateUser body = response.body();
                ifViewAttached(view -> {
                    view.hideLoading();
                    // A missing body is reported as a general error. status is a string parsed as
                    // a boolean, so only "true", in any letter case, counts as success. Otherwise
                    // the error shown is the reply's data, or its error field when data is null.
                    if (body == null) {
                        view.showMessage(R.string.error_general);
                    } else if (Boolean.parseBoolean(body.getStatus())) { // read as EditProfilePresenter reads this reply
                        view.showMessage(R.string.change_password_success);
                    } else {
                        view.showError(body.getData() != null ? body.getData() : body.getError());
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseUpdateUser> call, Throwable t) {
                ifViewAttached(view -> {
                    view.hideLoading();
                    // On a network failure, loading is hidden and the general error is shown.
                    view.showMessage(R.string.error_general);
                });
            }
        });
    }

    public void logout() {
        AccountManager.Companion.logout(context, () -> {
            // Starts the sign-in screen in a new task that replaces the current one, so back does
            // not return to settings.
            LoginActivity.start(context);
            return Unit.INSTANCE;
        });
    }

    public void deactivateUser() {
        AccountManager.Companion.deactive(context, () -> {
            // Once deactivation completes, the sign-in screen starts in a fresh task, the same as
            // after log out.
            LoginActivity.start(context);
            return Unit.INSTANCE;
        });
    }
}
