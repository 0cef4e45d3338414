/*
 * Tests the screen that lists people for a gig, once signed in as the brand and once as an
 * influencer. Accounts are connected through two relation updates, and a gig is created with
 * GigDetailsActivityTest.createGig. The screen then opens on that gig's id. clickInviteOnFirstRow
 * forces a layout so the first row exists before its invite button is tapped. The snackbar that
 * appears afterwards marks the end of the request, and the server's invite or shared lists confirm
 * the effect.
 */
package ai.norbero.fluents.main.gig.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.gig.detail.GigDetailsActivityTest;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapters.ProfileFlagAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

/** People for a gig: the brand invites a friend, an influencer shares the gig with one. */
@RunWith(RobolectricTestRunner.class)
public class GigConnectionActivityTest {

    /**
     * Each account posts a relation update with status 4 toward the other, so the pair is updated
     * from both sides.
     */
    private static void befriend(Backend.Account a, Backend.Account b) {
        Backend.post(a, "api/v1/user/relation/update", "user_id=" + b.id + "&status=4");
        Backend.post(b, "api/v1/user/relation/update", "user_id=" + a.id + "&status=4");
    }

    private static GigConnectionActivity open(int gigId) {
        // The id goes in under the literal key GIG_ID_EXTRA_KEY.
        Intent intent = new Intent().putExtra("GIG_ID_EXTRA_KEY", gigId);
        return Robolectric.buildActivity(GigConnectionActivity.class, intent).setup().get();
    }

    private static ProfileFlagAdapter users(GigConnectionActivity activity) {
        return (ProfileFlagAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static void clickInviteOnFirstRow(GigConnectionActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Under Robolectric the list has not been measured or laid out yet, so it has no child
        // rows and getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View invite = list.getChildAt(0).findViewById(R.id.send_invite);
        // The invite button must be visible on the row before it is tapped, or the click would
        // prove nothing.
        assertEquals(View.VISIBLE, invite.getVisibility());
        invite.performClick();
    }

    private static CharSequence snackbarText(GigConnectionActivity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // This stays null until a snackbar is in the view tree, which is what the waits poll for.
        return text == null ? null : text.getText();
    }

    @Test
    public void brandInvitesAFriendWhoThenShowsUnderInvited() {
        Backend.Account brand = Backend.register("connbrand", "pw", false);
        // The brand gets two friends, yet the list is awaited at one row. The later check shows
        // that row is the account registered with true.
        befriend(brand, Backend.register("connbrandfriend", "pw", false));
        Backend.Account friend = Backend.register("connfriend", "pw", true);
        befriend(brand, friend);
        int gigId = GigDetailsActivityTest.createGig(brand, "Street food");
        Backend.signIn(brand);

        GigConnectionActivity activity = open(gigId);
        Backend.await(() -> users(activity).getItemCount() == 1);
        clickInviteOnFirstRow(activity);
        Backend.await(() -> snackbarText(activity) != null);
        // The friend's id in the brand_inviting list shows that the invite reached the server. The
        // check is a substring match on the JSON text.
        assertTrue(GigDetailsActivityTest.statusOf(brand, gigId, "brand_inviting").contains("\"id\":" + friend.id));

        // Emptying the adapter first means the count of 1 awaited after the tap can only come from
        // the reload that the invite button starts.
        users(activity).setUsers(new java.util.ArrayList<>());
        activity.findViewById(R.id.invite_button).performClick();
        Backend.await(() -> users(activity).getItemCount() == 1);
        assertEquals(friend.id, users(activity).getUser(0).getId());
    }

    @Test
    public void influencerSharesTheGigWithAFriendAndSeesTheServersMessage() {
        Backend.Account brand = Backend.register("sharebrand", "pw", false);
        Backend.Account fluent = Backend.register("sharefluent", "pw", true);
        Backend.Account friend = Backend.register("sharefriend", "pw", true);
        befriend(fluent, friend);
        int gigId = GigDetailsActivityTest.createGig(brand, "Coffee tasting");
        Backend.signIn(fluent);

        GigConnectionActivity activity = open(gigId);
        // For this signed-in account both buttons start hidden, unlike on the brand's screen.
        assertEquals(View.GONE, activity.findViewById(R.id.recommend_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.invite_button).getVisibility());
        Backend.await(() -> users(activity).getItemCount() == 1);
        clickInviteOnFirstRow(activity);
        Backend.await(() -> snackbarText(activity) != null);

        // The snackbar shows the text success after the share request completes.
        assertEquals("success", snackbarText(activity).toString());
        // The gig id in the friend's fluent_shared list confirms the share was stored.
        assertTrue(Backend.get(friend, "api/v1/fluent/gig/list?type=fluent_shared")
                .getAsJsonArray("data").toString().contains("\"id\":" + gigId));
    }
}
