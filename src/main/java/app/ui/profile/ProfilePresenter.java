/*
 * Drives the account screens. The click handlers check connectivity and forward to the attached
 * ProfileView, while network actions show loading, call ApiUtils and route the reply back to the
 * view through a callback. Email sign-in and password reset hand their replies to the separate
 * LoginCallback, RegisterCallback and ForgotPasswordCallback classes, which reach this presenter's
 * inherited tag and context through the static getters; profile creation, linking and the
 * ownership check use inline callbacks. Every reply branch ends by hiding loading, either directly
 * or through sendUpdateProfile. Social linking is a chain: verifyOwnership runs first and decides
 * when sendUpdateProfile is called.
 */
package app.ui.profile;

import ai.norbero.fluents.R;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiUtils;
import app.model.DataResponse;
import app.model.RegisterUserResponse;
import app.model.ResponseCheckSns;
import app.model.User;
import app.mvp.base.image.ImagePresenter;
import app.ui.helpers.AndroidUtils;
import app.ui.helpers.AppLog;
import app.ui.helpers.UserPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePresenter<V extends ProfileView> extends ImagePresenter<V> {

    public ProfilePresenter(Context context) {
        super(context);
    }

    // Give the callback classes of this package access to the inherited tag and context
    public static String getForgotPasswordTag(ProfilePresenter presenter) {
        // All the tag getters return the same inherited tag, so every callback logs under one tag,
        // and both context getters return the single inherited context.
        return presenter.tag;
    }

    public static Context getForgotPasswordContext(ProfilePresenter presenter) {
        return presenter.context;
    }

    public static String getForgotPasswordFailTag(ProfilePresenter presenter) {
        return presenter.tag;
    }

    public static String getRegisterTag(ProfilePresenter presenter) {
        return presenter.tag;
    }

    public static Context getRegisterContext(ProfilePresenter presenter) {
        return presenter.context;
    }

    public static String getRegisterFailTag(ProfilePresenter presenter) {
        return presenter.tag;
    }

    public static String getLoginTag(ProfilePresenter presenter) {
        return presenter.tag;
    }

    public static String getLoginTokenTag(ProfilePresenter presenter) {
        return presenter.tag;
    }

    public static String getLoginUserTag(ProfilePresenter presenter) {
        return presenter.tag;
    }

    public static String getLoginFailTag(ProfilePresenter presenter) {
        return presenter.tag;
    }

    /**
     * Builds a fresh request user; gender, visibility and the social account are always copied,
     * while text fields are copied only when non-null and non-empty, so blank values stay unset
     * rather than sent as empty strings.
     */
    public User copyUserFields(User user) {
        User userRequest = new User();
        userRequest.setGender(user.getGender());
        userRequest.setVisible(user.isVisible());
        // Example: a first name of "Ana" is copied, while "" or null leaves the field as new
        // User() set it; gender and visibility are copied whatever they hold.
        if (!TextUtils.isEmpty(user.getFirstName()))
            userRequest.setFirstName(user.getFirstName());
        if (!TextUtils.isEmpty(user.getLastName()))
            userRequest.setLastName(user.getLastName());
        if (!TextUtils.isEmpty(user.getAvatar()))
            userRequest.setAvatar(user.getAvatar());
        if (!TextUtils.isEmpty(user.getEmail()))
            userRequest.setEmail(user.getEmail());
        if (!TextUtils.isEmpty(user.getPhone()))
            userRequest.setPhone(user.getPhone());
        if (!TextUtils.isEmpty(user.getCountry()))
            userRequest.setCountry(user.getCountry());
        if (!TextUtils.isEmpty(user.getCity()))
            userRequest.setCity(user.getCity());
        if (!TextUtils.isEmpty(user.getBio()))
            userRequest.setBio(user.getBio());
        if (!TextUtils.isEmpty(user.getHashtags()))
            userRequest.setHashtags(user.getHashtags());
        if (!TextUtils.isEmpty(user.getNickname()))
            userRequest.setNickname(user.getNickname());
        if (!TextUtils.isEmpty(user.getProfession()))
            userRequest.setProfession(user.getProfession());
        // Interests count as blank when the list is null or empty, so an empty selection leaves
        // the request's list unset.
        if (user.getInterests() != null && !user.getInterests().isEmpty())
            userRequest.setInterests(user.getInterests());
        userRequest.setSocialType(user.getSocialType());
        userRequest.setSnsAccountId(user.getSnsAccountId());
        userRequest.setSnsAccessToken(user.getSnsAccessToken());
        userRequest.setSnsSecretToken(user.getSnsSecretToken());
        return userRequest;
    }

    /**
     * Back is forwarded without the connectivity check that the other four click handlers apply.
     */
    public void onBackClick() {
        ifViewAttached(ProfileView::goBack);
    }

    public void onRegisterClick() {
        // When isInternetConnected returns false, the view is not called at all.
        if (isInternetConnected())
            ifViewAttached(ProfileView::openRegister);
    }

    public void onTermsClick() {
        if (isInternetConnected())
            ifViewAttached(ProfileView::openTerms);
    }

    public void onPrivacyClick() {
        if (isInternetConnected())
            ifViewAttached(ProfileView::openPrivacy);
    }

    public void onLoginClick() {
        if (isInternetConnected())
            ifViewAttached(ProfileView::openLogin);
    }

    /**
     * The copy is made inside ifViewAttached, so nothing is built or sent when no view is attached.
     */
    public void createProfile(User user) {
        ifViewAttached(view -> sendCreateProfile(view, copyUserFields(user)));
    }

    /**
     * sendUpdateProfile calls this after a successful link, before loading is hidden. It does
     * nothing here, so an overriding subclass decides what follows a link.
     */
    public void onProfileSaved(ProfileView view, User user) {

    }

    /**
     * createProfile calls this with a copy made by copyUserFields. The callback keeps this view
     * for the whole request, and nothing is shown or sent while offline.
     */
    public void sendCreateProfile(ProfileView view, User user) {
        if (isInternetConnected()) {
            view.showLoading();
            // 1. Creates new profile with basic details
            ApiUtils.INSTANCE.registerUser(user, new Callback<RegisterUserResponse>() {
                @Override
                public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
                    AppLog.logDebug(tag, "onResponse: Call: " + call);
                    RegisterUserResponse userData = response.body();
                    // Retrofit leaves body() null for a non-2xx reply or an empty one, and both
                    // get the create-profile error.
                    if (userData == null) {
                        view.showError(R.string.error_fail_create_profile);
                        view.hideLoading();
                        return;
                    }

                    String newToken = userData.getToken();
                    User savedUser = userData.getUser();
                    AppLog.logDebug(tag, "onResponse: token: " + (TextUtils.isEmpty(newToken) ? "<empty>" : "<redacted>"));
                    AppLog.logDebug(tag, "onResponse: User: " + savedUser);
                    // Logging in needs both a token and a user. If either is missing the server's
                    // error field is shown, whereas LoginCallback shows the message field in the
                    // same case.
                    if (TextUtils.isEmpty(newToken) || savedUser == null) {
                        String message = userData.getError();
                        view.showMessage(message);
                        view.hideLoading();
                        return;
                    }

                    //2. Saves data to preferences
                    UserPrefs.saveLogin(newToken, savedUser.getId(), savedUser.isFluent(), savedUser.getAvatar());

                    // The login is saved before routing. A complete profile goes to onUserReady
                    // and an incomplete one to editing, and the current screen is finished either
                    // way.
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
                    AppLog.logDebug(tag, "onFailure: Message: " + t.getMessage());
                    view.showError(R.string.error_fail_create_profile);
                    view.hideLoading();
                }
            });
        }
    }

    /**
     * Any id other than the terms and privacy buttons falls back to the fluents_app address; for
     * example, an unknown view id opens that string.
     */
    public void openLegalPage(int viewId) {
        String url = context.getString(R.string.fluents_app);
        switch (viewId) {
            case R.id.bottomTermNCon:
                url = context.getString(R.string.fluents_terms);
                break;
            case R.id.bottomPrivacy:
                url = context.getString(R.string.fluents_policy);
                break;
            default:
                break;
        }
        AndroidUtils.INSTANCE.openWebView(context, url);
    }

    /**
     * isNewUser picks the request and its reply handler: registration with RegisterCallback (the
     * only use of isFluent) or login with LoginCallback. The credentials array is passed through
     * unchanged. With no view attached, nothing is checked, shown or sent.
     */
    public void signInByEmail(boolean isNewUser, boolean isFluent, String[] credentials) {
        ifViewAttached(view -> {
            if (!isInternetConnected())
                return;
            view.showLoading();
            if (isNewUser) {
                ApiUtils.INSTANCE.registerByEmail(credentials, isFluent, new RegisterCallback(this, view));
            } else {
                ApiUtils.INSTANCE.loginByEmail(credentials, new LoginCallback(this, view));
            }
        });
    }

    /**
     * Runs no connectivity check and no showLoading of its own. It is private and called only from
     * verifyOwnership, which has already shown loading on its direct path and has hidden it again
     * on the ownership-message path.
     */
    private void sendUpdateProfile(ProfileView view, User userData) {
        ApiUtils.INSTANCE.linkSNS(userData, new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                AppLog.logDebug(tag, "onResponse: Call: " + call);
                DataResponse responseData = response.body();
                if (responseData == null) {
                    view.showError(R.string.error_fail_update_profile);
                    view.hideLoading();
                    return;
                }
                User savedUser = responseData.getData();
                AppLog.logDebug(tag, "onResponse: User: " + savedUser);
                // A body is not enough: the link counts only when success is true and data holds a
                // user, and both other cases share the update-profile error.
                if (savedUser == null || !responseData.isSuccess()) {
                    view.showError(R.string.error_fail_update_profile);
                    view.hideLoading();
                    return;
                }
                onProfileSaved(view, savedUser);
                view.hideLoading();
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                AppLog.logDebug(tag, "onFailure: Message: " + t.getMessage());
                // A transport failure shows the exception's own message instead of a string
                // resource.
                view.showMessage(t.getMessage());
                view.hideLoading();
            }
        });
    }

    /**
     * Read only when an ownership check fails, to fill the take-ownership message, so the message
     * shows whatever this holds when the reply arrives.
     */
    public String ownerName;

    /**
     * Runs the checkSNS request for user after showing loading, and only while connected.
     */
    public void verifyOwnership(ProfileView view, User user) {
        if (isInternetConnected()) {
            view.showLoading();
            ApiUtils.INSTANCE.checkSNS(user, new Callback<ResponseCheckSns>() {
                @Override
                public void onResponse(Call<ResponseCheckSns> call, Response<ResponseCheckSns> response) {
                    ResponseCheckSns checkResponse = response.body();
                    AppLog.logDebug(tag, "onResponse: : "+response.body());
                    // A null or unsuccessful reply does not end the flow. It builds the chain
                    // below with the ownership message and a lambda that sends the update, then
                    // hides loading at once.
                    if (checkResponse == null || !checkResponse.isSuccess()) {
                        new j.g.c.a.a.c(context)
                                .a(context.getString(R.string.take_ownership_message, ownerName))
                                .h(R.string.ok)
                                .c(R.string.cancel)
                                .b((dialog) -> {
                                    sendUpdateProfile(view, user);
                                })
                                .b();
                        view.hideLoading();
                        return;
                    }
                    // A successful check sends the update straight away, and loading stays on
                    // until sendUpdateProfile's callback clears it.
                    sendUpdateProfile(view, user);
                }

                @Override
                public void onFailure(Call<ResponseCheckSns> call, Throwable t) {
                    // A failed check request ends the chain, and no update is sent.
                    view.showMessage(t.getMessage());
                    view.hideLoading();
                }
            });
        }
    }

    /**
     * Sends a forgot-password request for the given email.
     */
    public void resetPassword(String email) {
        // The email is passed on as given, with no format check here. When offline or with no view
        // attached, nothing is sent.
        ifViewAttached(view -> {
            if (!isInternetConnected())
                return;
            view.showLoading();
            ApiUtils.INSTANCE.forgetPassword(email, new ForgotPasswordCallback(this, view));
        });
    }


}
