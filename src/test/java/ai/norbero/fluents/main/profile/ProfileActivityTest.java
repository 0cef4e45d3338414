package ai.norbero.fluents.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.profile.editProfile.EditProfileActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Backend;
import testing.PostScreens;

/** The profile screen: following and blocking another user, and one's own profile with its posts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private static ProfileActivity open(Backend.Account viewer, int userId) {
        Backend.signIn(viewer);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(ProfileActivity.userIdExtraKey, userId)).setup().get();
        Backend.await(() -> activity.user != null);
        return activity;
    }

    private static String relation(Backend.Account viewer, int userId) {
        return Backend.get(viewer, "api/v1/user/info?user_id=" + userId).getAsJsonObject("user").get("is_followed").getAsString();
    }

    @Test
    public void followingAnotherUserIsRecordedAndTheMenuOffersUnfollow() {
        Backend.Account ann = Backend.register("pfann", "secret1", true);
        Backend.Account bob = Backend.register("pfbob", "secret2", false);
        ProfileActivity profile = open(ann, bob.id);

        shadowOf(profile).clickMenuItem(R.id.follow);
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
        assertEquals("Connect", button.getText().toString());

        button.performClick();
        Backend.await(() -> "Requested".equals(button.getText().toString()));

        assertEquals("Requested", button.getText().toString());
        assertEquals("true", relation(ann, bob.id));
    }

    @Test
    public void blockingAsksToConfirmThenRecordsTheBlockAndCloses() {
        Backend.Account ann = Backend.register("pfcarl", "secret1", true);
        Backend.Account bob = Backend.register("pfdora", "secret2", false);
        ProfileActivity profile = open(ann, bob.id);

        shadowOf(profile).clickMenuItem(R.id.block);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        assertTrue(!profile.isFinishing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(profile::isFinishing);

        assertTrue(profile.isFinishing());
        assertEquals("This user is blocked",
                Backend.post(ann, "api/v1/user/relation/update", "user_id=" + bob.id + "&status=4").get("message").getAsString());
    }

    @Test
    public void ownProfileShowsTheEditActionAndOnesPosts() {
        Backend.Account eve = Backend.register("pfeve", "secret1", true);
        PostScreens.post(eve, "Eve on her own profile");
        ProfileActivity profile = open(eve, eve.id);

        assertEquals(View.VISIBLE, profile.findViewById(R.id.edit_profile).getVisibility());
        shadowOf(profile).clickMenuItem(R.id.edit);
        assertEquals(EditProfileActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        RecyclerView posts = profile.findViewById(R.id.recycler_view);
        Backend.await(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);
        View screen = profile.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        assertEquals("Eve on her own profile",
                ((TextView) posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.description)).getText().toString());
    }
}
