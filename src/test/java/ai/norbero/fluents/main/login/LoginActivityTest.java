package ai.norbero.fluents.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.main.MainActivity;
import app.home.presenter.HomeFragment;
import ai.norbero.fluents.main.profile.editProfile.CreateProfileActivity;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;

/** Sign-in from the launcher: where a login leads, and what a refused one shows. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    public static LoginActivity<?, ?> signIn(String login, String password) {
        Backend.server();
        LoginActivity<?, ?> activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.loginEditText)).setText(login);
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        activity.findViewById(R.id.signInButton).performClick();
        return activity;
    }

    @Test
    public void registeredUserLandsOnMainScreenWithHomeTab() {
        Backend.register("lena", "secret1", true);
        LoginActivity<?, ?> activity = signIn("lena", "secret1");
        Backend.await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(R.id.app_bar_home, ((BottomNavigationView) main.findViewById(R.id.navigationView)).getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof HomeFragment);
    }

    @Test
    public void emptyOrWrongPasswordShowsTheErrorAndStays() {
        Backend.register("mark", "secret2", false);
        for (String password : new String[]{"", "wrong"}) {
            ShadowToast.reset();
            LoginActivity<?, ?> activity = signIn("mark", password);
            Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);

            assertEquals("Wrong email, username or password", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void storedLoginGoesStraightToMainScreen() {
        Backend.signIn(Backend.register("nora", "secret3", true));
        LoginActivity<?, ?> activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incompleteProfileOpensTheProfileForm() {
        Backend.server();
        Backend.call("POST", "api/v1/user/register/email", null, "application/json",
                "{\"email\":\"omar@mail.example\",\"password\":\"secret4\"}");
        LoginActivity<?, ?> activity = signIn("omar@mail.example", "secret4");
        Backend.await(activity::isFinishing);

        assertEquals(CreateProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
