/*
 * Exercises the gig details screen for both the influencer and the brand; createGig and statusOf
 * are public and are also called from GigConnectionActivityTest. Each test creates accounts and a
 * gig through Backend, signs one account in and opens the screen by id or by a view link. It then
 * waits for the title or the add button's label to change before asserting. Labels are compared
 * with GigStatus labels, and statusOf reads the brand's per-type list of accounts to confirm each
 * action was stored.
 */
package ai.norbero.fluents.main.gig.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.enums.PostStatus;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.config.GigStatus;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testing.Backend;

/** A gig's details: the influencer's request and answer to an invitation, the brand's removal, a removed gig. */
@RunWith(RobolectricTestRunner.class)
public class GigDetailsActivityTest {

    /**
     * Posts a minimal JSON body, with no type, location or dates, and returns data.id from the
     * response.
     */
    public static int createGig(Backend.Account brand, String title) {
        JsonObject gig = new JsonObject();
        gig.addProperty("title", title);
        gig.addProperty("description", "Shoot a video");
        gig.addProperty("requirement", "A camera");
        gig.addProperty("rate_or_range", "100");
        gig.addProperty("number_of_fluents", 2);
        return Backend.postJson(brand, "api/v1/brand/gig/create", gig).getAsJsonObject("data").get("id").getAsInt();
    }

    private static GigDetailsActivity open(int gigId) {
        Intent intent = new Intent().putExtra(GigDetailsActivity.POST_ID_EXTRA_KEY, gigId);
        return Robolectric.buildActivity(GigDetailsActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the data array as JSON text. Callers search it for an "id":N fragment rather than
     * parsing it.
     */
    public static String statusOf(Backend.Account brand, int gigId, String type) {
        return Backend.get(brand, "api/v1/brand/gig/fluents?type=" + type + "&id=" + gigId).getAsJsonArray("data").toString();
    }

    @Test
    public void influencerAppliesAndSeesTheRequest() {
        Backend.Account brand = Backend.register("detailbrand", "pw", false);
        Backend.Account fluent = Backend.register("detailfluent", "pw", true);
        int gigId = createGig(brand, "Summer shoot");
        Backend.signIn(fluent);

        GigDetailsActivity activity = open(gigId);
        // Waiting for the title first means the gig has loaded before the apply menu item is used.
        Backend.await(() -> text(activity, R.id.title_text).equals("Summer shoot"));
        shadowOf(activity).clickMenuItem(R.id.apply_action);
        Backend.await(() -> text(activity, R.id.add_button).equals(GigStatus.FLUENT_REQUESTING.getLabel()));

        assertEquals(GigStatus.FLUENT_REQUESTING.getLabel(), text(activity, R.id.add_button));
        assertTrue(statusOf(brand, gigId, "fluent_requesting").contains("\"id\":" + fluent.id));
    }

    @Test
    public void invitedInfluencerCanRejectOrAccept() {
        Backend.Account brand = Backend.register("invitebrand", "pw", false);
        Backend.Account fluent = Backend.register("invitefluent", "pw", true);
        int gigId = createGig(brand, "Launch party");
        // The invitation is made through the API, as the brand, before the influencer signs in and
        // opens the screen.
        Backend.post(brand, "api/v1/brand/gig/connection", "gig_id=" + gigId + "&user_id=" + fluent.id + "&type=brand_inviting");
        Backend.signIn(fluent);

        GigDetailsActivity activity = open(gigId);
        Backend.await(() -> text(activity, R.id.add_button).equals(GigStatus.BRAND_INVITING.getLabel()));
        // While an invitation is pending, the reject button is shown next to the add button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reject_button).getVisibility());

        // Tapping add answers the invitation. Once the label reads accepted, the reject button is
        // gone and the fluent is in the brand's accepted list.
        activity.findViewById(R.id.add_button).performClick();
        Backend.await(() -> text(activity, R.id.add_button).equals(GigStatus.ACCEPTED.getLabel()));
        assertEquals(View.GONE, activity.findViewById(R.id.reject_button).getVisibility());
        assertTrue(statusOf(brand, gigId, "accepted").contains("\"id\":" + fluent.id));
    }

    @Test
    public void brandDeletesTheGigAndTheScreenClosesWithRemoved() {
        Backend.Account brand = Backend.register("deletebrand", "pw", false);
        int gigId = createGig(brand, "Old gig");
        Backend.signIn(brand);

        GigDetailsActivity activity = open(gigId);
        Backend.await(() -> text(activity, R.id.title_text).equals("Old gig"));
        // On the brand's own gig the add button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.add_button).getVisibility());
        shadowOf(activity).clickMenuItem(R.id.delete_gig_action);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries PostStatus.REMOVED, so the opening screen can drop the gig.
        assertEquals(PostStatus.REMOVED, shadowOf(activity).getResultIntent()
                .getSerializableExtra(GigDetailsActivity.POST_STATUS_EXTRA_KEY));
        // A later search answers with the message Gig not found, showing the delete reached the
        // server.
        assertEquals("Gig not found", Backend.get(brand, "api/v1/brand/gig/search?id=" + gigId).get("message").getAsString());
    }

    @Test
    public void deepLinkEndingInASlashOpensTheGigAndOneWithoutANumberCloses() {
        Backend.Account brand = Backend.register("linkbrand", "pw", false);
        int gigId = createGig(brand, "Linked gig");
        Backend.signIn(brand);

        // The id is followed by a trailing slash and must still be parsed out of the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/gigs/view/" + gigId + "/"));
        GigDetailsActivity activity = Robolectric.buildActivity(GigDetailsActivity.class, link).setup().get();
        Backend.await(() -> text(activity, R.id.title_text).equals("Linked gig"));
        assertEquals("Linked gig", text(activity, R.id.title_text));

        Intent bad = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/gigs/view/new"));
        // A link whose last part is not a number is checked right after setup with no wait, so the
        // screen finishes during creation.
        assertTrue(Robolectric.buildActivity(GigDetailsActivity.class, bad).setup().get().isFinishing());
    }

    @Test
    public void thePostponedEnterTransitionStartsOnceTheScreenIsDrawn() {
        Backend.Account brand = Backend.register("transbrand", "pw", false);
        int gigId = createGig(brand, "Drawn gig");
        Backend.signIn(brand);

        GigDetailsActivity activity = open(gigId);
        Backend.await(() -> text(activity, R.id.title_text).equals("Drawn gig"));

        // Reads the platform's private transition state by reflection. A false mIsEnterPostponed
        // means the postponed enter transition has been started.
        Object transitions = ReflectionHelpers.getField(activity, "mActivityTransitionState");
        assertEquals(false, ReflectionHelpers.getField(transitions, "mIsEnterPostponed"));
    }

    @Test
    public void removedGigShowsTheRemovedMessage() {
        Backend.signIn(Backend.register("removedviewer", "pw", true));

        // Opens an id that this test never creates a gig for. The screen answers with a toast.
        open(987654);
        Backend.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(Robolectric.setupActivity(Activity.class).getString(R.string.error_gig_was_removed), ShadowToast.getTextOfLatestToast());
    }
}
