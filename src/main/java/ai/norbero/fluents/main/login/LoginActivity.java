package ai.norbero.fluents.main.login;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.base.pickImageBase.PickImageActivity;
import ai.norbero.fluents.main.profile.editProfile.CreateProfileActivity;
import ai.norbero.fluents.main.profile.editProfile.EditProfileActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api.ApiUtils;
import app.model.ApiResponse;
import app.model.User;
import app.social.google.GoogleAccountHelper;
import app.social.twitter.TwitterCallback;
import app.social.twitter.TwitterHelper;
import app.ui.helpers.UserPrefs;
import app.ui.profile.ProfilePresenter;
import app.ui.profile.ProfileView;

/**
 * The sign-in screen, which the app starts with: sign in by email or user name, register by email,
 * forgot password, terms and privacy. A stored login goes straight on to the main screen. It is
 * also the base of the screens that show or edit a profile (ProfileActivity, EditProfileActivity),
 * which set up their own content.
 */
public class LoginActivity<V extends ProfileView, P extends ProfilePresenter<V>> extends PickImageActivity<V, P>
        implements ProfileView {

    private boolean registering;

    public TwitterHelper twitterHelper;

    public GoogleAccountHelper googleAccountHelper;

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public P createPresenter() {
        return presenter != null ? presenter : (P) new ProfilePresenter<V>(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses share the presenter and the account handling but build their own content.
        // They skip the login layout and the stored-login redirect.
        if (getClass() != LoginActivity.class) {
            return;
        }
        // A stored token skips the form. finish() keeps this screen off the back stack.
        if (checkLogin()) {
            openMainScreen();
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        // The fields are read and trimmed when tapped. The same button signs in or registers,
        // depending on registering.
        findViewById(R.id.signInButton).setOnClickListener(v -> presenter.signInByEmail(registering, false,
                new String[]{text(R.id.loginEditText), text(R.id.passwordEditText)}));
        // registering changes only through setRegistering, which openLogin and openRegister call.
        findViewById(R.id.switchModeButton).setOnClickListener(v -> {
            if (registering) {
                presenter.onLoginClick();
            } else {
                presenter.onRegisterClick();
            }
        });
        findViewById(R.id.forgotPasswordButton).setOnClickListener(v -> presenter.resetPassword(text(R.id.loginEditText)));
        findViewById(R.id.bottomTermNCon).setOnClickListener(v -> presenter.onTermsClick());
        findViewById(R.id.bottomPrivacy).setOnClickListener(v -> presenter.onPrivacyClick());
        initSocialLogin();
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /** True when a login is stored. */
    public boolean checkLogin() {
        // Only the token's presence counts. It is not checked against the server here.
        return !TextUtils.isEmpty(ApiUtils.INSTANCE.getToken());
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void openRegister() {
        setRegistering(true);
    }

    @Override
    public void openLogin() {
        setRegistering(false);
    }

    /**
     * Keeps the flag and both labels in step. The flag decides what the sign-in button sends.
     */
    private void setRegistering(boolean registering) {
        this.registering = registering;
        ((Button) findViewById(R.id.signInButton)).setText(registering ? R.string.register : R.string.sign_in);
        ((TextView) findViewById(R.id.switchModeButton)).setText(registering ? R.string.have_account : R.string.create_account);
    }

    @Override
    public void openTerms() {
        presenter.openLegalPage(R.id.bottomTermNCon);
    }

    @Override
    public void openPrivacy() {
        presenter.openLegalPage(R.id.bottomPrivacy);
    }

    /** True when the social account is already linked to the user shown. */
    @Override
    public boolean validateInput(String socialId) {
        return isFacebookWasLinked(socialId);
    }

    /**
     * Always false on this screen, so validateInput is false here too.
     */
    public boolean isFacebookWasLinked(String socialId) {
        return false;
    }

    @Override
    public void onUserReady(User user) {
        UserPrefs.saveProfile(user);
        openMainScreen();
    }

    /** Opens the first-time profile form for the signed-in user. */
    @Override
    public void openEditProfile() {
        // Uses the same extra key and user id as startEditProfileActivity, but opens the
        // first-time form.
        startActivity(new Intent(this, CreateProfileActivity.class)
                .putExtra(EditProfileActivity.EXTRA_SOCIAL_USER_KEY, UserPrefs.INSTANCE.getUserId()));
    }

    public void startEditProfileActivity() {
        startActivity(new Intent(this, EditProfileActivity.class)
                .putExtra(EditProfileActivity.EXTRA_SOCIAL_USER_KEY, UserPrefs.INSTANCE.getUserId()));
    }

    public void loadProfile(User user) {
    }

    /**
     * Sets up the screen's social sign-in buttons. The account a service hands back goes to the
     * presenter's createProfile: sign-up or sign-in here, a link on the profile screens.
     */
    public void initSocialLogin() {
        // The Twitter helper is always made, even when the layout has no Twitter button, so
        // onActivityResult always has it.
        twitterHelper = new TwitterHelper(this, new TwitterCallback() {
            @Override
            public void onUserNameLoaded(String name, String screenName) {
            }

            @Override
            public void onProfileLoaded(User user) {
                presenter.createProfile(user);
            }

            @Override
            public void onError(com.twitter.sdk.android.core.TwitterException exception) {
                showMessage(exception.getMessage());
            }
        });
        View twitter = findViewById(R.id.twitterSignInButton);
        // Layouts without these buttons make findViewById return null, so the listener is skipped.
        if (twitter != null) {
            twitter.setOnClickListener(v -> twitterHelper.login());
        }
        View youtube = findViewById(R.id.youtubeSignInButton);
        if (youtube != null) {
            youtube.setOnClickListener(v -> {
                // The Google helper exists only after a tap, and each tap replaces it.
                googleAccountHelper = new GoogleAccountHelper(this);
                googleAccountHelper.requestToken();
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both helpers, whatever its request code.
        if (twitterHelper != null) {
            twitterHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (googleAccountHelper != null) {
            googleAccountHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Back to the sign-in screen, as a new task, after the login was cleared. */
    public static void start(Context context) {
        // NEW_TASK with CLEAR_TASK drops every screen of the old task, so back cannot return to
        // the signed-out session. NEW_TASK also lets a non-activity context start it.
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void deactivateAccount() {
        start(this);
    }

    @SuppressWarnings("deprecation")
    public void hideNavbar() {
        // Hides the navigation bar only until the next touch. The flag is deprecated on newer
        // Android.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /** Runs before a picked avatar is uploaded: the old one is cleared. */
    public void initAvatarContentRequest() {
        clearImage();
    }

    /** Runs before a picked cover is uploaded. */
    public void initCoverContentRequest() {
    }

    @Override
    public ImageView getAvatarImageView() {
        // This screen has no avatar view, so callers get null.
        return null;
    }

    @Override
    public ProgressBar getProgressView() {
        // This screen has no progress view, so callers get null.
        return null;
    }

    @Override
    public void onImagePickedAction() {
    }

    @Override
    public void onImageUploaded(ApiResponse.FileData data) {
    }

    @Override
    public void updateUserAvatar(String imageUri) {
    }

    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    public void clearFindViewByIdCache() {
        clearViewCache();
    }
}
