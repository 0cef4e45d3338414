/*
 * Drives one sign-up end to end against a live backend: it registers an account by email, signs in
 * through the login screen, fills in the profile form that login hands on to, submits it, and then
 * checks both the next screen and the user the server stored. The steps must run in this order.
 * The form is built from the intent the finished login started, and it is only edited after its
 * interest list has loaded. The avatar is a real PNG file that the test returns as the picker's
 * result.
 */
package ai.norbero.fluents.main.profile.editProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.login.LoginActivity;
import ai.norbero.fluents.main.login.LoginActivityTest;
import ai.norbero.fluents.main.main.MainActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

/** The first-time profile form that an incomplete profile lands on after sign-in: completed, it goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateProfileActivityTest {

    @Test
    public void completedProfileIsStoredAndOpensTheMainScreen() throws Exception {
        Backend.server();
        Backend.call("POST", "api/v1/user/register/email", null, "application/json",
                "{\"email\":\"nina@mail.example\",\"password\":\"secret5\"}");
        LoginActivity<?, ?> login = LoginActivityTest.signIn("nina@mail.example", "secret5");
        // The login must have finished before its next started activity is read; before that,
        // there is no intent to build the form from.
        Backend.await(login::isFinishing);
        CreateProfileActivity form = Robolectric.buildActivity(CreateProfileActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ViewGroup interests = form.findViewById(R.id.interest_group);
        // Interest toggles arrive after setup. Waiting for at least one child means the form is
        // fully populated before any field is changed.
        Backend.await(() -> interests.getChildCount() > 0);

        // The add button starts an image picker. The test answers that started intent itself with
        // RESULT_OK and a file URI, so no picker actually runs.
        form.findViewById(R.id.avatar_add_button).performClick();
        File image = File.createTempFile("avatar", ".png");
        // The file holds the bytes from png(), so the form receives a decodable image rather than
        // arbitrary data.
        Files.write(image.toPath(), png());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The upload's result has to be on the form's user before submitting, or the avatar
        // assertion below would have nothing to check.
        Backend.await(() -> form.getUser().getAvatar() != null);
        form.findViewById(R.id.influencer).performClick();
        Backend.await(() -> true);
        ((EditText) form.findViewById(R.id.nameEditText)).setText("nina");
        ((EditText) form.findViewById(R.id.firstnameEditText)).setText("Nina");
        ((EditText) form.findViewById(R.id.lastnameEditText)).setText("Berg");
        ((EditText) form.findViewById(R.id.descriptionEditText)).setText("Nina writes about food. ".repeat(10));
        // Continue is a menu item, so it is clicked through the activity's menu rather than found
        // as a view.
        shadowOf(form).clickMenuItem(R.id.continueButton);
        Backend.await(form::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Reads the stored user back through a fresh API login. The field is named email, but here
        // it carries the username set in the form.
        JsonObject user = Backend.call("POST", "api/v1/user/login/email_or_username", null,
                "application/x-www-form-urlencoded", "email=nina&password=secret5").getAsJsonObject("user");
        // The user type of 1 is asserted after the influencer choice made above.
        assertEquals("1", user.get("user_type").getAsString());
        // The full name is the first and last names from the form, joined by one space.
        assertEquals("Nina Berg", user.get("full_name").getAsString());
        assertTrue(user.get("avatar").getAsString().contains("/uploads/"));
        assertFalse(user.get("require_update_info").getAsInt() == 1);
    }

    /**
     * Builds a 300 by 300 RGB image, all black because a new BufferedImage is zero-filled, and
     * encodes it as PNG into an in-memory byte array.
     */
    private static byte[] png() throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
