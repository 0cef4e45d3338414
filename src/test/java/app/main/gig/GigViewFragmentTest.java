/*
 * Opens a MainActivity, clicks the gig tab in the app bar and waits until GigViewFragment fills
 * the main container. The recycler view is then read after forcing a 1000 by 4000 layout, so its
 * rows exist as children. Gigs, invitations and saves are set up on the test backend first. The
 * titles and savedMarks helpers skip rows without a title view, such as the create row and the
 * filter chips. Paging is checked through gigsAtTheEnd, which scrolls to the last item and counts
 * distinct gig ids in the fragment's item adapter. Two tests work more directly: one returns a gig
 * from the create form as an activity result, and one binds a create row over a hidden one.
 */
package app.main.gig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.gig.create.CreateGigActivity;
import ai.norbero.fluents.main.gig.detail.GigDetailsActivity;
import ai.norbero.fluents.main.gig.detail.GigDetailsActivityTest;
import ai.norbero.fluents.main.login.LoginActivity;
import ai.norbero.fluents.main.login.LoginActivityTest;
import ai.norbero.fluents.main.main.MainActivity;
import ai.norbero.fluents.main.profile.ProfileActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.GigItem;
import app.post.item.PostViewItem;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testing.Backend;

/** The gig tab of the main screen: a brand's own gigs and its create row, an influencer's gigs by filter and page by page, a row opening its gig. */
@RunWith(RobolectricTestRunner.class)
public class GigViewFragmentTest {

    private static MainActivity host() {
        // setup takes the activity through create, start and resume before the tab is switched.
        return gigTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static MainActivity gigTab(MainActivity main) {
        main.findViewById(R.id.app_bar_gig).performClick();
        // The fragment swap does not finish within the click, so the helper waits until the
        // container holds GigViewFragment.
        Backend.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof GigViewFragment);
        return main;
    }

    private static RecyclerView list(MainActivity host) {
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // Measured and laid out by hand at a fixed size so the RecyclerView creates child views;
        // without a layout pass getChildCount stays 0. Every helper calls this again, so newly
        // loaded rows are picked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The titles of the gig rows shown. */
    private static List<String> titles(MainActivity host) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = list(host);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Each listed gig's title with the visibility of its row's saved mark. */
    private static Map<String, Integer> savedMarks(MainActivity host) {
        Map<String, Integer> marks = new HashMap<>();
        RecyclerView list = list(host);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null) {
                // A repeated title keeps only the visibility from its last row.
                marks.put(title.getText().toString(), list.getChildAt(i).findViewById(R.id.isSaved).getVisibility());
            }
        }
        return marks;
    }

    /** An influencer's gig tab, its first page of gigs shown, while brand gigs make more than one page. */
    private static MainActivity influencerTabOverTenGigs(String name) {
        Backend.Account brand = Backend.register(name + "brand", "pw", false);
        // Eleven gigs, one more than the ten of a first page, so a second page exists.
        for (int i = 0; i < 11; i++) {
            GigDetailsActivityTest.createGig(brand, "Gig " + i);
        }
        Backend.signIn(Backend.register(name + "fluent", "pw", true));
        MainActivity host = host();
        // Waits on the item adapter's count rather than on rows, since the adapter holds the
        // loaded page whether or not rows are laid out.
        Backend.await(() -> tab(host).itemAdapter.getAdapterItemCount() == 10);
        return host;
    }

    private static GigViewFragment tab(MainActivity host) {
        return (GigViewFragment) host.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /** Scrolls the list to its end; the number of different gigs listed. */
    private static long gigsAtTheEnd(MainActivity host) {
        RecyclerView list = list(host);
        // Scrolling to the last position and laying out again lets the list's end-of-scroll
        // handling ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list(host);
        // Counting distinct ids keeps a page loaded twice from inflating the total, so more than
        // 10 shows that a second page arrived.
        return tab(host).itemAdapter.getAdapterItems().stream().map(item -> ((GigItem) item).getId()).distinct().count();
    }

    @Test
    public void brandSeesBothOwnGigsAndOpensOne() {
        Backend.Account brand = Backend.register("tabbrand", "pw", false);
        int first = GigDetailsActivityTest.createGig(brand, "First gig");
        GigDetailsActivityTest.createGig(brand, "Second gig");
        Backend.signIn(brand);

        MainActivity host = host();
        Backend.await(() -> titles(host).size() == 2);
        // The newer gig is listed first.
        assertEquals(List.of("Second gig", "First gig"), titles(host));

        RecyclerView list = list(host);
        // The last child is the older gig, whose id the opened details intent must carry.
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(GigDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first, opened.getIntExtra(GigDetailsActivity.POST_ID_EXTRA_KEY, -1));
    }

    @Test
    public void brandSignedInFromTheLauncherOpensTheGigFormAndItsGigShowsFirst() {
        Backend.Account brand = Backend.register("rowbrand", "pw", false);
        // Signing in through the login screen lets the main screen start from the intent that the
        // login screen sends on.
        LoginActivity<?, ?> login = LoginActivityTest.signIn("rowbrand", "pw");
        Backend.await(login::isFinishing);
        MainActivity main = gigTab(Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get());
        Backend.await(() -> list(main).getChildCount() > 0);

        // Child 0 is the brand's create row, and clicking it starts CreateGigActivity for a
        // result.
        list(main).getChildAt(0).performClick();
        ShadowActivity.IntentForResult form = shadowOf(main).getNextStartedActivityForResult();
        CreateGigActivity activity = Robolectric.buildActivity(CreateGigActivity.class, form.intent).setup().get();
        assertEquals("rowbrand", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());

        // The gig is created on the server and fetched back as a GigItem, so a real object can be
        // returned as the form's result.
        int id = GigDetailsActivityTest.createGig(brand, "Made in the form");
        GigItem gig = new Gson().fromJson(Backend.get(brand, "api/v1/brand/gig/search?id=" + id).get("data"), GigItem.class);
        // Delivering RESULT_OK with the gig under RESULT_GIG_DATA adds it to the list. The list
        // then shows that gig alone and hides the empty message.
        shadowOf(main).receiveResult(form.intent, Activity.RESULT_OK, new Intent().putExtra("RESULT_GIG_DATA", gig));
        assertEquals(List.of("Made in the form"), titles(main));
        assertEquals(View.GONE, main.findViewById(R.id.emptyListMessageTextView).getVisibility());
    }

    @Test
    public void invitedGigShowsUnderInvitedAndNotUnderRejected() {
        Backend.Account brand = Backend.register("filterbrand", "pw", false);
        Backend.Account fluent = Backend.register("filterfluent", "pw", true);
        int gigId = GigDetailsActivityTest.createGig(brand, "Invited gig");
        GigDetailsActivityTest.createGig(brand, "Other gig");
        // The invitation and the save both mark Invited gig, while Other gig gets neither.
        Backend.post(brand, "api/v1/brand/gig/connection", "gig_id=" + gigId + "&user_id=" + fluent.id + "&type=brand_inviting");
        Backend.post(fluent, "api/v1/gig/action", "id=" + gigId + "&action=SAVE");
        Backend.signIn(fluent);

        MainActivity host = host();
        Backend.await(() -> titles(host).size() == 2);
        Backend.await(() -> savedMarks(host).keySet().containsAll(List.of("Other gig", "Invited gig")));
        Map<String, Integer> marks = savedMarks(host);
        assertEquals(View.GONE, (int) marks.get("Other gig"));
        assertEquals(View.VISIBLE, (int) marks.get("Invited gig"));
        assertNotNull(list(host).findViewById(R.id.isSaved).getBackground());
        // The filter chips sit inside the list, so they are found through it. Each click reloads
        // the gigs, and the wait watches the titles.
        list(host).findViewById(R.id.type_invited).performClick();
        Backend.await(() -> titles(host).size() == 1);
        assertEquals(List.of("Invited gig"), titles(host));

        list(host).findViewById(R.id.type_rejected).performClick();
        Backend.await(() -> titles(host).isEmpty());
        assertTrue(titles(host).isEmpty());
        View message = host.findViewById(R.id.emptyListMessageTextView);
        assertEquals(View.VISIBLE, message.getVisibility());
        View chips = list(host).getChildAt(0);
        int[] messageAt = new int[2];
        int[] chipsAt = new int[2];
        message.getLocationInWindow(messageAt);
        chips.getLocationInWindow(chipsAt);
        // In window coordinates, the empty message's top must be at or below the chips row's
        // bottom, so the message does not cover the chips.
        assertTrue(messageAt[1] >= chipsAt[1] + chips.getHeight());
    }

    @Test
    public void allPagesOnAfterAnotherChip() {
        MainActivity host = influencerTabOverTenGigs("chippage");
        host.findViewById(R.id.type_saved).performClick();
        // This influencer has saved nothing, so the list empties before the switch back to All.
        Backend.await(() -> gigsAtTheEnd(host) == 0);
        host.findViewById(R.id.type_all).performClick();
        // After switching back, paging must still reach past the first ten gigs.
        Backend.await(() -> gigsAtTheEnd(host) > 10);
        assertTrue(gigsAtTheEnd(host) > 10);
    }

    @Test
    public void recommendedPagesPastItsFirstTen() {
        MainActivity host = influencerTabOverTenGigs("recpage");
        // Recommended gets the same paging check as All.
        host.findViewById(R.id.type_recommend).performClick();
        Backend.await(() -> gigsAtTheEnd(host) > 10);
        assertTrue(gigsAtTheEnd(host) > 10);
    }

    @Test
    public void userAreaOfAGigOpensItsBrandsProfile() {
        Backend.Account brand = Backend.register("areabrand", "pw", false);
        GigDetailsActivityTest.createGig(brand, "Area gig");
        Backend.signIn(Backend.register("areafluent", "pw", true));
        MainActivity host = host();
        Backend.await(() -> titles(host).contains("Area gig"));

        // The first user area in the tree is clicked, and the profile it opens must carry the
        // brand's id.
        list(host).findViewById(R.id.user_layout).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(brand.id, opened.getIntExtra(ProfileActivity.userIdExtraKey, -1));
    }

    @Test
    public void createRowBoundWhereAHiddenRowWasShowsItsNameAvatarButtonsAndPadding() {
        Context context = RuntimeEnvironment.getApplication();
        View row = LayoutInflater.from(context).inflate(R.layout.view_post_create_header_line_item, null);
        // The holder is bound to a hidden item first and then reused for a visible create item, as
        // a recycled row would be. The assertions check that none of the hidden state sticks.
        PostViewItem hidden = new PostViewItem("Hidden");
        hidden.setVisible(false);
        PostViewItem.ViewHolder holder = hidden.getViewHolder(row);
        hidden.bindView(holder, new ArrayList<>());

        new PostViewItem(context.getString(R.string.post_create_text)).bindView(holder, new ArrayList<>());
        assertEquals(View.VISIBLE, row.findViewById(R.id.name).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.avatar).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_layout).getVisibility());
        // A top padding above zero is required after the visible bind.
        assertTrue(row.getPaddingTop() > 0);
    }

    @Test
    public void aGigRowShowsItsDescriptionAndItsRequirement() {
        Backend.Account brand = Backend.register("reqbrand", "pw", false);
        GigDetailsActivityTest.createGig(brand, "Needs a camera");
        Backend.signIn(brand);

        MainActivity host = host();
        Backend.await(() -> titles(host).size() == 1);
        // The description and requirement come from the fixed values createGig uses, not from the
        // title passed in.
        assertEquals("Shoot a video", ((TextView) list(host).findViewById(R.id.description)).getText().toString());
        assertEquals("A camera", ((TextView) list(host).findViewById(R.id.requirement)).getText().toString());
    }
}
