/*
 * Drives the create and edit gig screens end to end against Backend and checks what the server
 * stores. brand signs an account in and saves its profile to UserPrefs before any screen is built.
 * fill sets the type toggle and the text fields, and savedGig waits for the screen to finish and
 * returns the GigItem it handed back. The save tests compare that result with the brand's gig list
 * or the search response. The missing-image test checks the toast and that the list stays empty.
 */
package ai.norbero.fluents.main.gig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.gig.create.CreateGigActivity;
import ai.norbero.fluents.main.gig.edit.EditGigActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import app.model.GigItem;
import app.model.User;
import app.ui.helpers.UserPrefs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;

/** The gig form: a new gig is saved with its fields, an edit changes the stored gig, a missing image stops the save. */
@RunWith(RobolectricTestRunner.class)
public class GigFormTest {

    /**
     * Registers with false as the third argument, signs in, then stores the user returned by
     * api/v1/user/info in UserPrefs. Screens built afterwards therefore find a saved profile for
     * the same account the token belongs to.
     */
    private static Backend.Account brand(String name) {
        Backend.Account brand = Backend.register(name, "pw", false);
        Backend.signIn(brand);
        UserPrefs.saveProfile(new Gson().fromJson(Backend.get(brand, "api/v1/user/info").get("user"), User.class));
        return brand;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Checks toggle type_2, which the first test expects back from the server as type_gig 2. It
     * then fills the title, description, requirement, pay, number and location fields.
     */
    private static void fill(Activity activity, String title) {
        ((SingleSelectToggleGroup) activity.findViewById(R.id.gig_type_group)).check(R.id.type_2);
        type(activity, R.id.titleEditText, title);
        type(activity, R.id.descriptionEditText, "Ten short videos");
        type(activity, R.id.requirementEditText, "A phone");
        type(activity, R.id.paidEditText, "250");
        type(activity, R.id.numberEditText, "3");
        type(activity, R.id.locationEditText, "Lisbon");
    }

    private static JsonArray gigsOf(Backend.Account brand) {
        return Backend.get(brand, "api/v1/brand/gig/list?page=1").getAsJsonArray("data");
    }

    /**
     * Waits for the screen to finish, requires RESULT_OK and then reads the gig from the
     * RESULT_GIG_DATA extra. A screen that finishes with any other result fails here instead of
     * later on a null gig.
     */
    private static GigItem savedGig(Activity activity) {
        Backend.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getParcelableExtra("RESULT_GIG_DATA");
    }

    @Test
    public void filledFormIsSavedAndComesBackAsTheResult() throws Exception {
        Backend.Account brand = brand("formbrand");
        CreateGigActivity activity = Robolectric.buildActivity(CreateGigActivity.class).setup().get();

        // Tapping the image starts an activity for a result. The test answers that exact request
        // with a file URI to a blank 300×300 PNG instead of running a picker.
        activity.findViewById(R.id.imageView).performClick();
        File image = File.createTempFile("gig", ".png");
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The avatar is set asynchronously after the upload. Saving before it is set would run
        // into the missing-image check tested below.
        Backend.await(() -> activity.getGig().getAvatar() != null);
        fill(activity, "Video series");
        shadowOf(activity).clickMenuItem(R.id.save_action);

        GigItem result = savedGig(activity);
        assertEquals("Video series", result.getTitle());
        // Element 0 of the first page is taken as the new gig because this brand has created no
        // other.
        JsonObject stored = gigsOf(brand).get(0).getAsJsonObject();
        assertEquals(result.getId(), stored.get("id").getAsInt());
        assertEquals("Video series", stored.get("title").getAsString());
        assertEquals(2, stored.get("type_gig").getAsInt());
        assertEquals("Lisbon", stored.get("location").getAsString());
        // The returned avatar must equal the stored one, which links the upload to the saved gig.
        assertEquals(result.getAvatar(), stored.get("avatar").getAsString());
    }

    @Test
    public void editingChangesTheStoredGig() {
        Backend.Account brand = brand("editbrand");
        // The gig is created straight through the API, so the edit screen starts from known
        // values.
        JsonObject body = new JsonObject();
        body.addProperty("avatar", Backend.server().baseUrl() + "uploads/none.png");
        body.addProperty("title", "Old title");
        body.addProperty("description", "Old text");
        body.addProperty("requirement", "None");
        body.addProperty("rate_or_range", "10");
        body.addProperty("number_of_fluents", 1);
        body.addProperty("type_gig", 1);
        body.addProperty("location", "Porto");
        body.addProperty("from", "01-10-2030");
        body.addProperty("to", "02-10-2030");
        GigItem gig = new Gson().fromJson(Backend.postJson(brand, "api/v1/brand/gig/create", body).get("data"), GigItem.class);

        Intent intent = new Intent().putExtra(EditGigActivity.POST_GIG_EXTRA_KEY, gig);
        EditGigActivity activity = Robolectric.buildActivity(EditGigActivity.class, intent).setup().get();
        // Only the title changes. The checks below show the location stays Porto and the brand
        // still has one gig, so the save updated the gig in place.
        type(activity, R.id.titleEditText, "New title");
        shadowOf(activity).clickMenuItem(R.id.save_action);

        assertEquals("New title", savedGig(activity).getTitle());
        JsonObject stored = Backend.get(brand, "api/v1/brand/gig/search?id=" + gig.getId()).getAsJsonObject("data");
        assertEquals("New title", stored.get("title").getAsString());
        assertEquals("Porto", stored.get("location").getAsString());
        assertEquals(1, gigsOf(brand).size());
    }

    @Test
    public void missingImageShowsItsMessageAndSendsNothing() {
        Backend.Account brand = brand("noimagebrand");
        CreateGigActivity activity = Robolectric.buildActivity(CreateGigActivity.class).setup().get();
        // No image is picked, so the gig's avatar is never set.
        fill(activity, "No picture");
        shadowOf(activity).clickMenuItem(R.id.save_action);
        // The condition never holds, so the test can only continue if this wait ends by itself.
        // The pause gives any save that was started time to reach the server before the checks
        // below.
        Backend.await(() -> false);

        // The toast text carries a trailing newline after the warning, so the expected string adds
        // one.
        assertEquals(activity.getString(R.string.warning_empty_image) + "\n", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An empty gig list shows that no create request was stored.
        assertEquals(0, gigsOf(brand).size());
    }
}
