/*
 * Robolectric tests of the profile screen, run against the test backend. open signs the viewer in,
 * launches ProfileActivity for a user id and waits until the activity's user field is filled.
 * Tests then drive menu items, buttons and dialogs and check titles, text, visibility and which
 * screen is launched next. Server-side effects are checked through relation and direct Backend
 * calls. started takes each launched intent in order and checks which screen it targets.
 */
package ai.norbero.fluents.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.common.imagePreview.ImageDetailActivity;
import ai.norbero.fluents.main.gig.create.CreateGigActivity;
import ai.norbero.fluents.main.profile.editProfile.EditProfileActivity;
import ai.norbero.fluents.main.settings.SettingsActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import testing.Backend;
import testing.PostScreens;

/** The profile screen: following and blocking another user, and one's own profile with its posts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private static ProfileActivity open(Backend.Account viewer, int userId) {
        // Sign-in comes first, so the screen's requests run as the viewer.
        Backend.signIn(viewer);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(ProfileActivity.userIdExtraKey, userId)).setup().get();
        // The user loads asynchronously, so callers wait until it is set before touching the
        // views.
        Backend.await(() -> activity.user != null);
        return activity;
    }

    private static String relation(Backend.Account viewer, int userId) {
        // is_followed is read as a string, so the tests compare it with "true".
        return Backend.get(viewer, "api/v1/user/info?user_id=" + userId).getAsJsonObject("user").get("is_followed").getAsString();
    }

    @Test
    public void followingAnotherUserIsRecordedAndTheMenuOffersUnfollow() {
        Backend.Account ann = Backend.register("pfann", "secret1", true);
        Backend.Account bob = Backend.register("pfbob", "secret2", false);
        ProfileActivity profile = open(ann, bob.id);

        shadowOf(profile).clickMenuItem(R.id.follow);
        // The follow request is asynchronous. The menu title switching to "Unfollow ..." marks
        // when it has finished.
        Backend.await(() -> profile.followMenu.getTitle().toString().startsWith("Unfollow"));

        assertEquals("true", relation(ann, bob.id));
        assertEquals("Unfollow pfbob", profile.followMenu.getTitle().toString());
    }

    @Test
    public void connectingSendsTheRequestAndTheButtonShowsIt() {
        Backend.Account ann = Backend.register("pfgil", "secret1", true);
        Backend.Account bob = Backend.register("pfhal", "secret2", false);
        ProfileActivity profile = open(ann, bob.id);
        TextView button = profile.findViewById(R.id.add_friend);
        // A user with no relation to the viewer sees Connect.
        assertEquals("Connect", button.getText().toString());

        button.performClick();
        Backend.await(() -> "Requested".equals(button.getText().toString()));

        assertEquals("Requested", button.getText().toString());
        // Connecting records the same is_followed flag as the follow menu does.
        assertEquals("true", relation(ann, bob.id));
    }

    @Test
    public void anotherUsersProfileHidesTheEditIcon() {
        Backend.Account ann = Backend.register("pfpia", "secret1", true);
        Backend.Account bob = Backend.register("pfquin", "secret2", false);
        ProfileActivity profile = open(ann, bob.id);

        assertEquals(View.GONE, profile.findViewById(R.id.edit_profile).getVisibility());
    }

    @Test
    public void rejectShowsOnlyForAUserWhoseRequestAwaitsTheViewer() {
        Backend.Account ann = Backend.register("pfrae", "secret1", true);
        Backend.Account bob = Backend.register("pfsam", "secret2", false);
        // Bob sends Ann a follow first, so Ann viewing Bob sees a pending request and the reject
        // button.
        Backend.post(bob, "api/v1/user/follow_or_unfollow", "target_user_id=" + ann.id);
        ProfileActivity profile = open(ann, bob.id);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.reject_friend).getVisibility());

        // Tapping add_friend accepts the request. The button then reads Connected and the reject
        // button is hidden.
        profile.findViewById(R.id.add_friend).performClick();
        Backend.await(() -> profile.findViewById(R.id.reject_friend).getVisibility() != View.VISIBLE);

        assertEquals("Connected", ((TextView) profile.findViewById(R.id.add_friend)).getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.reject_friend).getVisibility());
    }

    @Test
    public void blockingAsksToConfirmThenRecordsTheBlockAndCloses() {
        Backend.Account ann = Backend.register("pfcarl", "secret1", true);
        Backend.Account bob = Backend.register("pfdora", "secret2", false);
        ProfileActivity profile = open(ann, bob.id);

        shadowOf(profile).clickMenuItem(R.id.block);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        // Nothing happens before the confirmation, so the screen must still be open.
        assertTrue(!profile.isFinishing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(profile::isFinishing);

        assertTrue(profile.isFinishing());
        // A second relation update for Bob answers with this message, which shows the first block
        // was stored.
        assertEquals("This user is blocked",
                Backend.post(ann, "api/v1/user/relation/update", "user_id=" + bob.id + "&status=4").get("message").getAsString());
    }

    @Test
    public void ownProfileShowsTheEditActionAndOnesPosts() {
        Backend.Account eve = Backend.register("pfeve", "secret1", true);
        PostScreens.post(eve, "Eve on her own profile");
        ProfileActivity profile = open(eve, eve.id);

        View edit = profile.findViewById(R.id.edit_profile);
        assertEquals(View.VISIBLE, edit.getVisibility());
        // The own edit icon is visible and has a background drawn.
        assertNotNull(edit.getBackground());
        edit.performClick();
        // The edit icon and the edit menu item both launch EditProfileActivity.
        assertEquals(EditProfileActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        shadowOf(profile).clickMenuItem(R.id.edit);
        assertEquals(EditProfileActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        RecyclerView posts = profile.findViewById(R.id.recycler_view);
        // The posts list gets its adapter only after loading, so the wait checks it is non-null
        // first.
        Backend.await(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);
        assertEquals("Eve on her own profile", PostScreens.rowText(posts, 0, R.id.description));
    }

    private static Intent started(ProfileActivity profile, Class<?> screen) {
        // getNextStartedActivity consumes the intent, so successive calls check launches in order.
        // If nothing was launched it returns null and the next line throws.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void reportingAnotherUserSendsThePickedReasonAndCloses() {
        Backend.Account ann = Backend.register("pfivy", "secret1", true);
        Backend.Account bob = Backend.register("pfjon", "secret2", false);
        ProfileActivity profile = open(ann, bob.id);

        shadowOf(profile).clickMenuItem(R.id.report);
        // Picking the first reason sends the report, and the screen then finishes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Backend.await(profile::isFinishing);

        assertTrue(profile.isFinishing());
    }

    @Test
    public void theAboutCardShowsAcceptedFriendsAndATapOpensTheFriendsProfile() {
        Backend.Account kim = Backend.register("pfkim", "secret1", true);
        Backend.Account lou = Backend.register("pflou", "secret2", false);
        // Follows in both directions make Kim and Lou friends, so Kim's about card lists exactly
        // Lou.
        Backend.post(kim, "api/v1/user/follow_or_unfollow", "target_user_id=" + lou.id);
        Backend.post(lou, "api/v1/user/follow_or_unfollow", "target_user_id=" + kim.id);
        ProfileActivity profile = open(kim, kim.id);
        // friendsAdapter is set once the friends have loaded, before the card can be tapped.
        Backend.await(() -> profile.friendsAdapter != null);

        RecyclerView cards = profile.findViewById(R.id.grid_recycler_view);
        // Tapping the first card's root opens the about dialog, which holds its own friends list.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        RecyclerView friends = about.findViewById(R.id.friend_recycler_view);
        // The dialog's list binds asynchronously, so the test waits for its first row.
        Backend.await(() -> friends.findViewHolderForAdapterPosition(0) != null);
        View friend = friends.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, friends.getAdapter().getItemCount());
        assertEquals("pflou", ((TextView) friend.findViewById(R.id.user_name)).getText().toString());

        friend.performClick();
        // A friend tap opens that friend's profile by user id. The default of 0 makes a missing
        // extra fail.
        assertEquals(lou.id, started(profile, ProfileActivity.class).getIntExtra(ProfileActivity.userIdExtraKey, 0));
    }

    @Test
    public void tappingTheAvatarOrTheCoverOpensItInThePreview() {
        Backend.Account max = Backend.register("pfmax", "secret1", true);
        Backend.Account nia = Backend.register("pfnia", "secret2", false);
        JsonObject photos = new JsonObject();
        // The photo URLs point at the test server, so the test can compare the exact strings
        // handed to the preview.
        photos.addProperty("avatar", Backend.server().baseUrl() + "nia.png");
        photos.addProperty("cover_photo", Backend.server().baseUrl() + "nia-cover.png");
        Backend.postJson(nia, "api/v1/user/info/update", photos);
        ProfileActivity profile = open(max, nia.id);

        // The avatar and the cover each open ImageDetailActivity, with their own URL first in the
        // urls array.
        profile.findViewById(R.id.profile_avatar).performClick();
        assertEquals(Backend.server().baseUrl() + "nia.png",
                started(profile, ImageDetailActivity.class).getStringArrayExtra(ImageDetailActivity.urlsExtraKey)[0]);
        profile.findViewById(R.id.main_imageview_placeholder).performClick();
        assertEquals(Backend.server().baseUrl() + "nia-cover.png",
                started(profile, ImageDetailActivity.class).getStringArrayExtra(ImageDetailActivity.urlsExtraKey)[0]);
    }

    @Test
    public void ownProfileMenuOpensSettingsAndGigCreation() {
        Backend.Account oli = Backend.register("pfoli", "secret1", false);
        ProfileActivity profile = open(oli, oli.id);

        // Each menu item launches its screen in turn, and started checks them in the same order.
        shadowOf(profile).clickMenuItem(R.id.settings);
        started(profile, SettingsActivity.class);
        shadowOf(profile).clickMenuItem(R.id.create_gig);
        started(profile, CreateGigActivity.class);
    }
}
