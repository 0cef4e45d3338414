package ai.norbero.fluents.main.profile.editProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.profile.ProfileActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nex3z.togglebuttongroup.button.LabelToggle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.Backend;

/** Editing one's profile from the profile screen: a saved change reaches the server and the profile; the form's checks stop a bad one. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    private static final String BIO = "Photographer and traveller. " + "I shoot streets, markets and harbours at dawn. ".repeat(5);

    private static Backend.Account account(String name) {
        Backend.Account account = Backend.register(name, "secret1", true);
        JsonObject more = new JsonObject();
        more.addProperty("last_name", "Stone");
        more.addProperty("avatar", Backend.server().baseUrl() + "uploads/1/a.png");
        Backend.postJson(account, "api/v1/user/info/update", more);
        Backend.signIn(account);
        return account;
    }

    /** The form opened from one's own profile screen's edit action, loaded. */
    private static EditProfileActivity edit(ProfileActivity profile) {
        shadowOf(profile).clickMenuItem(R.id.edit);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ViewGroup interests = edit.findViewById(R.id.interest_group);
        Backend.await(() -> interests.getChildCount() > 0);
        return edit;
    }

    private static JsonObject stored(Backend.Account account) {
        return Backend.get(account, "api/v1/user/info").getAsJsonObject("user");
    }

    @Test
    public void savedBioAndInterestReachTheServerAndTheProfile() {
        Backend.Account eve = account("edeve");
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = screen.get();
        Backend.await(() -> profile.user != null);
        EditProfileActivity edit = edit(profile);

        ((EditText) edit.findViewById(R.id.descriptionEditText)).setText(BIO);
        LabelToggle interest = (LabelToggle) ((ViewGroup) edit.findViewById(R.id.interest_group)).getChildAt(1);
        interest.setChecked(true);
        shadowOf(edit).clickMenuItem(R.id.save);
        Backend.await(edit::isFinishing);

        JsonObject user = stored(eve);
        assertEquals(BIO, user.get("description").getAsString());
        assertEquals(interest.getText().toString(), user.getAsJsonArray("interests").get(0).getAsJsonObject().get("name").getAsString());
        screen.pause().resume();
        TextView bio = profile.findViewById(R.id.user_description);
        Backend.await(() -> BIO.equals(bio.getText().toString()));
        assertEquals(BIO, bio.getText().toString());
        assertEquals(interest.getText().toString(), profile.user.getInterests().get(0).getName());
    }

    @Test
    public void shortBioAndUnderAgeBirthdayShowTheirMessagesAndSaveNothing() {
        Backend.Account finn = account("edfinn");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Backend.await(() -> profile.user != null);
        EditProfileActivity edit = edit(profile);

        ((EditText) edit.findViewById(R.id.descriptionEditText)).setText("Too short");
        ((EditText) edit.findViewById(R.id.dobEditText)).setText("01-01-2020");
        shadowOf(edit).clickMenuItem(R.id.save);
        Backend.await(() -> edit.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        String shown = ((TextView) edit.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
        assertTrue(shown, shown.contains(edit.getString(R.string.des_length_invalid_message)));
        assertTrue(shown, shown.contains(edit.getString(R.string.dob_invalid_adult_message)));
        assertFalse(edit.isFinishing());
        assertFalse(stored(finn).has("description"));
    }

    @Test
    public void aBrandWithAnEmptyBirthdaySavesAndKeepsItsCountry() {
        Backend.Account brand = Backend.register("edbrand", "secret1", false);
        JsonObject more = new JsonObject();
        more.addProperty("last_name", "Stone");
        more.addProperty("brand_name", "Stone Shoes");
        more.addProperty("avatar", Backend.server().baseUrl() + "uploads/1/a.png");
        more.addProperty("description", BIO);
        more.addProperty("date_of_birth", "");
        more.addProperty("country", "Peru");
        Backend.postJson(brand, "api/v1/user/info/update", more);
        Backend.signIn(brand);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Backend.await(() -> profile.user != null);
        EditProfileActivity edit = edit(profile);

        shadowOf(edit).clickMenuItem(R.id.save);
        Backend.await(edit::isFinishing);

        assertTrue(edit.isFinishing());
        assertEquals("Peru", stored(brand).get("country").getAsString());
    }

    @Test
    public void anEmptyNewPasswordShowsTheRefusalAndTheFormStays() {
        account("edgwen");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Backend.await(() -> profile.user != null);
        EditProfileActivity edit = edit(profile);

        shadowOf(edit).clickMenuItem(R.id.changePassword);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> edit.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        assertEquals("A password is required", ((TextView) edit.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(edit.isFinishing());
    }
}
