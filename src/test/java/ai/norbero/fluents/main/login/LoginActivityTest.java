/*
 * Covers the launcher's sign-in screen against the Backend server. It checks where a successful,
 * stored, incomplete or social login leads, and what refused logins, email registration, password
 * reset and the terms and privacy links show. signIn and submit type into the two fields and tap
 * the main button, and registration reuses submit after switching mode. Success is read from the
 * next started activity and failures from the latest toast. Server confirmations come from the
 * newest alert dialog with a non-empty message.
 */
package ai.norbero.fluents.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.common.WebviewActivity;
import ai.norbero.fluents.main.main.MainActivity;
import ai.norbero.fluents.main.profile.ProfileSocialAccountsTest;
import app.home.presenter.HomeFragment;
import app.ui.helpers.UserPrefs;
import ai.norbero.fluents.main.profile.editProfile.CreateProfileActivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;

/** Sign-in from the launcher: where a login leads, and what a refused one shows. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Builds a fresh screen and submits at once. It returns without waiting, so each caller awaits
     * the outcome itself.
     */
    public static LoginActivity<?, ?> signIn(String login, String password) {
        return submit(Robolectric.buildActivity(LoginActivity.class).setup().get(), login, password);
    }

    private static LoginActivity<?, ?> submit(LoginActivity<?, ?> activity, String login, String password) {
        // Called for its side effect, so the backend is in place even in tests that register no
        // account through Backend first.
        Backend.server();
        ((EditText) activity.findViewById(R.id.loginEditText)).setText(login);
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        activity.findViewById(R.id.signInButton).performClick();
        return activity;
    }

    private static String awaitDialogMessage() {
        // The loading indicator is a dialog too, without a message.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().length() > 0);
        // Reads the message of the same latest dialog that the wait accepted.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void registeredUserLandsOnMainScreenWithHomeTab() {
        Backend.register("lena", "secret1", true);
        LoginActivity<?, ?> activity = signIn("lena", "secret1");
        // The screen finishes once it has moved on, so waiting on isFinishing orders the intent
        // checks after the login reply.
        Backend.await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from that very intent and must open on the home tab, with
        // HomeFragment in main_fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(R.id.app_bar_home, ((BottomNavigationView) main.findViewById(R.id.navigationView)).getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof HomeFragment);
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() {
        Backend.register("mark", "secret2", false);
        LoginActivity<?, ?> activity = signIn("mark", "wrong");
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Wrong email, username or password", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the screen open and starts no other activity.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedLoginGoesStraightToMainScreen() {
        // Backend.signIn stores a login before the screen exists, so setup alone finishes it and
        // starts MainActivity with no tap.
        Backend.signIn(Backend.register("nora", "secret3", true));
        LoginActivity<?, ?> activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incompleteProfileOpensTheProfileForm() {
        Backend.server();
        // The account is registered by email through the raw API with only an email and a
        // password. Signing in with it is expected to lead to CreateProfileActivity.
        Backend.call("POST", "api/v1/user/register/email", null, "application/json",
                "{\"email\":\"omar@mail.example\",\"password\":\"secret4\"}");
        LoginActivity<?, ?> activity = signIn("omar@mail.example", "secret4");
        Backend.await(activity::isFinishing);

        assertEquals(CreateProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerByEmailCreatesTheAccountAndSaysSo() {
        Backend.server();
        LoginActivity<?, ?> activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // switchModeButton turns the same form into registration, so the submit below creates an
        // account.
        activity.findViewById(R.id.switchModeButton).performClick();
        submit(activity, "pia@mail.example", "secret5");

        assertEquals("Account created. Check your email.", awaitDialogMessage());
        // A direct login with form-encoded fields, with the at sign escaped as %40, returns a
        // token, proving the account exists.
        assertTrue(Backend.call("POST", "api/v1/user/login/email_or_username", null, "application/x-www-form-urlencoded",
                "email=pia%40mail.example&password=secret5").has("token"));

        // Clearing toasts makes sure the wait below sees the duplicate-email toast rather than an
        // older one.
        ShadowToast.reset();
        submit(activity, "pia@mail.example", "other");
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordAsksTheServerForAKnownEmailOnly() {
        Backend.register("quin", "secret6", false);
        LoginActivity<?, ?> activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.loginEditText)).setText("quin@mail.example");
        activity.findViewById(R.id.forgotPasswordButton).performClick();
        assertEquals("Check your email to reset your password", awaitDialogMessage());

        ((EditText) activity.findViewById(R.id.loginEditText)).setText("nobody@mail.example");
        activity.findViewById(R.id.forgotPasswordButton).performClick();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No account uses this email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesInApp() {
        Backend.server();
        LoginActivity<?, ?> activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The two arrays pair each link view with the URL its WebviewActivity must receive in the
        // URL extra.
        int[] links = {R.id.bottomTermNCon, R.id.bottomPrivacy};
        String[] urls = {"https://social.example/terms", "https://social.example/privacy"};
        for (int i = 0; i < 2; i++) {
            activity.findViewById(links[i]).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("URL"));
        }
    }

    @Test
    public void twitterSignInRegistersThatUserAndSignsIn() {
        Backend.server();
        LoginActivity<?, ?> activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.twitterSignInButton).performClick();
        // ProfileSocialAccountsTest.twitterAccount builds the result intent the social sign-in
        // screen would return for account id 501.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, ProfileSocialAccountsTest.twitterAccount("tess", 501));
        Backend.await(activity::isFinishing);

        // A first social login, like an email account without a profile, leads to the profile
        // form.
        assertEquals(CreateProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The same Twitter account now signs in as the user the app stored.
        assertEquals(UserPrefs.INSTANCE.getUserId(), Backend.call("POST", "api/v1/user/register", null, "application/json",
                "{\"social_type\":2,\"sns_account_id\":\"501\"}").getAsJsonObject("user").get("id").getAsInt());
    }
}
