/*
 * Tests the settings screen against a live backend, opened from the main screen's menu card 6. The
 * static helpers open the screen, tap a row by matching its title text, and fill in the
 * change-password dialog; each test then watches toasts, snackbars, stored login state or started
 * intents. Tests cover a new password, an empty one, an email update, deactivation and the terms
 * and privacy pages.
 */
package ai.norbero.fluents.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.login.LoginActivity;
import ai.norbero.fluents.main.login.LoginActivityTest;
import ai.norbero.fluents.main.main.MainActivity;
import ai.norbero.fluents.main.common.WebviewActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.menu.fragment.MenuFragmentTest;
import app.ui.helpers.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;

/** Settings, opened from the menu's settings card: a new password, and an empty one refused. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    static SettingsActivity openSettings(Backend.Account me) {
        // Checks that the intent started from card 6 targets SettingsActivity before the screen is
        // built from it.
        MainActivity main = MenuFragmentTest.tapMenuCard(me, 6);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
    }

    /** Taps the row with the title. */
    static void tapRow(SettingsActivity settings, int title) {
        ViewGroup rows = settings.findViewById(R.id.settingsContainer);
        // Every row whose text equals the title is clicked, not just the first. Each child must be
        // a TextView, or the cast fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (settings.getString(title).equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        // Runs the work the click posted, such as showing a dialog, before the caller looks for
        // it.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the "Change password" row and enters the password in its dialog. */
    static void changePassword(SettingsActivity settings, String password) {
        tapRow(settings, R.string.change_password_title);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.passwordEditText)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void newPasswordSignsInAgain() {
        Backend.Account me = Backend.register("setpass", "old-pw", true);
        SettingsActivity settings = openSettings(me);
        changePassword(settings, "new-pw");
        Backend.await(() -> "Password changed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());

        // Clearing the stored login makes the login screen the only way back in, so a successful
        // sign-in proves the server accepted the new password.
        UserPrefs.INSTANCE.clearLogin();
        LoginActivity<?, ?> login = LoginActivityTest.signIn("setpass", "new-pw");
        Backend.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPasswordIsRefusedAndTheOldOneStays() {
        Backend.Account me = Backend.register("setempty", "old-pw", true);
        SettingsActivity settings = openSettings(me);
        changePassword(settings, "");
        // The snackbar is looked up through the window's decor view.
        Backend.await(() -> settings.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);

        TextView shown = settings.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("A password is required", shown.getText().toString());
        // A login with the old password still returns a token, so the empty password changed
        // nothing.
        assertTrue(Backend.call("POST", "api/v1/user/login/email_or_username", null, "application/x-www-form-urlencoded",
                "email=setempty&password=old-pw").has("token"));
    }

    @Test
    public void emailIsUpdated() {
        Backend.Account me = Backend.register("setmail", "pw", true);
        SettingsActivity settings = openSettings(me);
        tapRow(settings, R.string.update_email_menu_label);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("new-setmail@mail.example");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "Email updated".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Email updated", ShadowToast.getTextOfLatestToast());
        assertEquals("new-setmail@mail.example", Backend.get(me, "api/v1/user/info").getAsJsonObject("user").get("email").getAsString());
    }

    @Test
    public void deactivateEndsTheSessionAndShowsSignIn() {
        Backend.Account me = Backend.register("setgone", "pw", true);
        SettingsActivity settings = openSettings(me);
        tapRow(settings, R.string.deactive_profile_menu_label);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A user id of -1 in UserPrefs is awaited as the sign that the login was cleared.
        Backend.await(() -> UserPrefs.INSTANCE.getUserId() == -1);

        assertEquals(-1, UserPrefs.INSTANCE.getUserId());
        // The server now answers unauthorized for the old account's request.
        assertEquals("unauthorized", Backend.get(me, "api/v1/user/info").get("error").getAsString());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        SettingsActivity settings = openSettings(Backend.register("setterms", "pw", true));
        tapRow(settings, R.string.login_term_n_condition);
        // The terms page's address arrives in the URL extra of the started intent.
        assertEquals("https://social.example/terms", shadowOf(settings).getNextStartedActivity().getStringExtra("URL"));
        // Lets one second pass on the main looper before the privacy row is tapped.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tapRow(settings, R.string.login_privacy);
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://social.example/privacy", privacy.getStringExtra("URL"));
    }
}
