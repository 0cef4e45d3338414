/*
 * Exercises the profile edit form as reached from the profile screen's edit action, against a live
 * backend. Each test prepares and signs in an account, opens the profile, waits for its user, and
 * then opens the form through edit(), which waits for the interests before anything is touched.
 * Checks read the server's copy of the user through stored(), and some tests call a presenter
 * created from the form directly to reach its image, location and list loaders. Gallery is a
 * content provider that reports an oversized image for the size check.
 */
package ai.norbero.fluents.main.profile.editProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.profile.ProfileActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.helpers.UserPrefs;

import com.google.gson.JsonObject;
import com.nex3z.togglebuttongroup.button.LabelToggle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import search.filter.EditProfilePresenter;
import testing.Backend;

/** Editing one's profile from the profile screen: a saved change reaches the server and the profile; the form's checks stop a bad one. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    /**
     * Long enough to pass the form's length check, unlike "Too short" below: 28 characters plus 5
     * × 47 comes to 263.
     */
    private static final String BIO = "Photographer and traveller. " + "I shoot streets, markets and harbours at dawn. ".repeat(5);

    /**
     * Registers with password secret1, posts a last name and an avatar URL on the test server so
     * those fields are already filled when the form loads, and then signs in. The brand test below
     * passes false instead of true and posts its fields itself.
     */
    private static Backend.Account account(String name) {
        Backend.Account account = Backend.register(name, "secret1", true);
        JsonObject more = new JsonObject();
        more.addProperty("last_name", "Stone");
        // The avatar URL is built from the server's base URL, so it names an uploads path on the
        // same server.
        more.addProperty("avatar", Backend.server().baseUrl() + "uploads/1/a.png");
        Backend.postJson(account, "api/v1/user/info/update", more);
        Backend.signIn(account);
        return account;
    }

    /** The form opened from one's own profile screen's edit action, loaded. */
    private static EditProfileActivity edit(ProfileActivity profile) {
        // The edit action only starts an intent. The form is then built from that intent, so it
        // opens exactly as the profile screen opens it.
        shadowOf(profile).clickMenuItem(R.id.edit);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ViewGroup interests = edit.findViewById(R.id.interest_group);
        Backend.await(() -> interests.getChildCount() > 0);
        return edit;
    }

    /**
     * Reads the user as the server now holds it, independent of what any screen shows.
     */
    private static JsonObject stored(Backend.Account account) {
        return Backend.get(account, "api/v1/user/info").getAsJsonObject("user");
    }

    @Test
    public void savedBioAndInterestReachTheServerAndTheProfile() {
        Backend.Account eve = account("edeve");
        // Kept as a controller rather than just the activity, so the profile can be paused and
        // resumed after the save.
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = screen.get();
        // The edit action is only clicked once the profile's user has loaded.
        Backend.await(() -> profile.user != null);
        EditProfileActivity edit = edit(profile);

        ((EditText) edit.findViewById(R.id.descriptionEditText)).setText(BIO);
        // Index 1 picks the second interest. The account had no interests before, so after saving
        // it should be the first, and only, entry on the server.
        LabelToggle interest = (LabelToggle) ((ViewGroup) edit.findViewById(R.id.interest_group)).getChildAt(1);
        interest.setChecked(true);
        shadowOf(edit).clickMenuItem(R.id.save);
        Backend.await(edit::isFinishing);

        JsonObject user = stored(eve);
        assertEquals(BIO, user.get("description").getAsString());
        assertEquals(interest.getText().toString(), user.getAsJsonArray("interests").get(0).getAsJsonObject().get("name").getAsString());
        // Pause and resume bring the profile back as if returning from the form. The bio is then
        // awaited because it appears only after that.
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
        // Neither setup step posted a description, so its absence on the server shows that the
        // failed save sent nothing.
        assertFalse(stored(finn).has("description"));
    }

    @Test
    public void aBrandWithAnEmptyBirthdaySavesAndKeepsItsCountry() {
        // Registered with false rather than true, and given a brand name, a full bio, an empty
        // date_of_birth and a country directly, instead of going through account().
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

        // Saving with nothing changed must get past the checks despite the empty birthday, and
        // must not drop the stored country.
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
        // Runs the work the menu click posted, so the password dialog exists before it is looked
        // up.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirmed without typing anything, so the new password is empty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> edit.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        assertEquals("A password is required", ((TextView) edit.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(edit.isFinishing());
    }

    /** A gallery app's provider: every image it hands out is 11 MiB. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started successfully.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the size column is offered, whatever projection is asked for, in a single row
            // of 11 × 1024 × 1024 = 11,534,336 bytes.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.SIZE});
            cursor.addRow(new Object[]{11L * 1024 * 1024});
            return cursor;
        }

        /**
         * Writes are not supported: insert returns null, and delete and update both report zero
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anImageOverTenMiBFromTheGalleryIsRefused() {
        account("edhal");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Backend.await(() -> profile.user != null);
        EditProfileActivity edit = edit(profile);
        // Registers Gallery under the authority used in the URI below, so that URI resolves to
        // this provider.
        Robolectric.setupContentProvider(Gallery.class, "gallery.example");

        // The size check returns false, and separately shows its refusal as a snackbar, which is
        // awaited next.
        assertFalse(edit.createPresenter().validateImage(Uri.parse("content://gallery.example/images/7")));
        Backend.await(() -> edit.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(edit.getString(R.string.error_bigger_file),
                ((TextView) edit.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void aFixWithNoKnownPlaceAndRefusedListsLeaveTheFormStanding() {
        Backend.Account ivy = account("edivy");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Backend.await(() -> profile.user != null);
        EditProfileActivity edit = edit(profile);
        // A presenter created from the form, so its location and list loaders can be driven one at
        // a time.
        EditProfilePresenter presenter = edit.createPresenter();

        // A fix in a remote area: the geocoder knows no place there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) edit.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-75.1);
        fix.setLongitude(123.4);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider is enabled and given the fix as its last known location before
        // initLocation runs, so the fix is there to be read.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        presenter.initLocation();
        // Runs the main-thread work that initLocation posted, so the toast exists before its text
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(edit.getString(R.string.location_wrong_message), ShadowToast.getTextOfLatestToast());

        // The login has ended: the interests and professions are refused (401).
        int interests = ((ViewGroup) edit.findViewById(R.id.interest_group)).getChildCount();
        // Replaces the stored token with "expired" for the same user id, so the next list requests
        // carry a token the server refuses.
        UserPrefs.saveLogin("expired", ivy.id, true, null);
        presenter.initInterestView();
        presenter.initProfessionView();
        // A refused load leaves nothing on screen to wait for. The test therefore waits a fixed
        // 3000 ms of wall time, then checks that the interest count is unchanged and the form is
        // still open.
        long settled = System.currentTimeMillis() + 3000;
        Backend.await(() -> System.currentTimeMillis() > settled);
        assertEquals(interests, ((ViewGroup) edit.findViewById(R.id.interest_group)).getChildCount());
        assertFalse(edit.isFinishing());
    }
}
