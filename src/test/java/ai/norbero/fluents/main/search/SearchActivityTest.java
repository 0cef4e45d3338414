/*
 * Drives the search screen against a live backend. Each test registers accounts and content, opens
 * search through the main screen's toolbar, and types into the toolbar's SearchView. Results live
 * in the ViewPager's tabs, used here as 0 for all, 1 for people, 2 for posts and 3 for gigs.
 * Filter chips open dialogs whose toggles are found by tag, and follow state is read back from the
 * server. The helpers reach a tab's view through the TabPagerAdapter, count a list's adapter
 * items, and lay out a list so its first row can be clicked.
 */
package ai.norbero.fluents.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.gig.detail.GigDetailsActivity;
import ai.norbero.fluents.main.main.MainActivity;
import ai.norbero.fluents.main.post.details.PostDetailsActivity;
import ai.norbero.fluents.main.profile.ProfileActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.enums.ActionType;
import app.post.pager.TabPagerAdapter;
import app.search.users.PeopleSearchFragment;

import com.google.android.material.chip.Chip;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import places.PlaceAutocompleteActivity;
import testing.Backend;

/**
 * Search, opened from the main screen's toolbar as the app opens it: the all tab shows users,
 * posts and gigs that match and the query joins the history; the people tab filters; the posts
 * tab; the gigs tab filters; no match shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void allTabShowsMatchesOfEachKindAndTheHistoryListsTheQuery() {
        // The searcher's own name also contains the query, yet only the author is expected in the
        // user list: one row, and clicking it opens the author's profile.
        Backend.Account me = Backend.register("quokkafan", "pw", true);
        Backend.Account author = Backend.register("quokkaphoto", "pw", false);
        JsonObject post = new JsonObject();
        post.addProperty("content", "A quokka at sunrise");
        Backend.postJson(author, "api/v1/user/post/create", post);
        JsonObject gig = new JsonObject();
        gig.addProperty("title", "Quokka photo shoot");
        Backend.postJson(author, "api/v1/brand/gig/create", gig);

        SearchActivity search = open(me);
        // Passing true submits the query; setQuery with false, used further on, only types it.
        searchView(search).setQuery("quokka", true);
        View tab = tab(search, 0);
        // The test waits on the gig list and then asserts all three counts.
        Backend.await(() -> count(tab, R.id.gig_recycler_view) > 0);

        assertEquals(1, count(tab, R.id.user_recycler_view));
        assertEquals(1, count(tab, R.id.post_recycler_view));
        assertEquals(1, count(tab, R.id.gig_recycler_view));
        assertEquals(View.GONE, tab.findViewById(R.id.emptyListMessageTextView).getVisibility());
        // Each click's started intent is popped before the next click, so every assertion sees its
        // own intent.
        row(tab, R.id.user_recycler_view).performClick();
        assertEquals(author.id, shadowOf(search).getNextStartedActivity().getIntExtra(ProfileActivity.userIdExtraKey, 0));
        row(tab, R.id.post_recycler_view).performClick();
        assertEquals(PostDetailsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        row(tab, R.id.gig_recycler_view).performClick();
        assertEquals(GigDetailsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // Opened again, typing shows the history with the earlier query.
        SearchActivity again = open(me);
        View history = again.findViewById(R.id.history_layout);
        Backend.await(() -> count(history, R.id.history_recycler_view) > 0);
        // Typing a single letter without submitting; the history layout must be visible at this
        // point.
        searchView(again).setQuery("q", false);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("quokka", ((TextView) row(history, R.id.history_recycler_view)).getText().toString());
    }

    @Test
    public void allTabShowsItsHistoryAfterASearchAndAnEntrySearchesIt() {
        Backend.register("numbatphoto", "pw", false);
        SearchActivity search = open(Backend.register("numbatfan", "pw", true));
        searchView(search).setQuery("numbat", true);
        // This history layout is the one inside the all tab, not the activity-level one used in
        // the first test.
        View history = tab(search, 0).findViewById(R.id.history_layout);
        Backend.await(() -> count(history, R.id.history_recycler_view) > 0);
        assertEquals(View.VISIBLE, history.getVisibility());

        // The query is cleared first, so the history entry has to fill it back in when clicked.
        searchView(search).setQuery("", false);
        row(history, R.id.history_recycler_view).performClick();
        assertEquals("numbat", searchView(search).getQuery().toString());
    }

    @Test
    public void queryWithoutMatchesShowsTheEmptyState() {
        SearchActivity search = open(Backend.register("wombatfan", "pw", true));
        searchView(search).setQuery("no-such-wombat", true);
        View tab = tab(search, 0);
        // Waits for the result count text to be set, which shows the search has finished even when
        // nothing matched.
        Backend.await(() -> ((TextView) tab.findViewById(R.id.search_result_count)).length() > 0);

        assertEquals(View.VISIBLE, tab.findViewById(R.id.emptyListMessageTextView).getVisibility());
        assertEquals(0, count(tab, R.id.user_recycler_view) + count(tab, R.id.post_recycler_view) + count(tab, R.id.gig_recycler_view));
    }

    @Test
    public void peopleTabWithATypeFilterShowsOnlyMatchingUsersAndFollows() {
        Backend.Account me = Backend.register("otterfan", "pw", true);
        Backend.Account brand = Backend.register("otterbrand", "pw", false);
        // Besides the searcher, one account of each kind matches, so the people tab starts with 2
        // rows and the brand filter should leave 1.
        Backend.register("ottercreator", "pw", true);
        SearchActivity search = open(me);
        searchView(search).setQuery("otter", true);
        tab(search, 0).findViewById(R.id.search_filter_people).performClick();
        View people = tab(search, 1);
        Backend.await(() -> count(people, R.id.recycler_view) == 2);

        ((ViewGroup) people.findViewById(R.id.search_filter_layout)).getChildAt(0).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.toggle_group);
        dialog.findViewWithTag(search.getString(R.string.prompt_brand)).performClick();
        Backend.await(() -> count(people, R.id.recycler_view) == 1);
        assertEquals("otterbrand", ((TextView) row(people, R.id.recycler_view).findViewById(R.id.user_name)).getText().toString());

        row(people, R.id.recycler_view).findViewById(R.id.followButton).performClick();
        // The follow goes through the row's button; success is judged by the server's is_followed,
        // not by the button.
        Backend.await(() -> followed(me, brand));
        assertEquals(true, followed(me, brand));
    }

    @Test
    public void peopleInterestFilterListsTheServersInterestsAndFiltersByOne() {
        Backend.Account me = Backend.register("lemurfan", "pw", true);
        JsonObject travel = new JsonObject();
        // The travel account posts interest [1]. The test relies on this being the server's first
        // interest, which is asserted to be tagged Travel below.
        travel.add("interest", com.google.gson.JsonParser.parseString("[1]"));
        Backend.postJson(Backend.register("lemurtravel", "pw", true), "api/v1/user/info/update", travel);
        Backend.register("lemurhome", "pw", true);
        SearchActivity search = open(me);
        searchView(search).setQuery("lemur", true);
        tab(search, 0).findViewById(R.id.search_filter_people).performClick();
        View people = tab(search, 1);
        Backend.await(() -> count(people, R.id.recycler_view) == 2);

        ((ViewGroup) people.findViewById(R.id.search_filter_layout)).getChildAt(2).performClick();
        ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.toggle_group);
        Backend.await(() -> choices.getChildCount() > 0);
        assertEquals("Travel", choices.getChildAt(0).getTag());
        choices.getChildAt(0).performClick();
        Backend.await(() -> count(people, R.id.recycler_view) == 1);
        assertEquals("lemurtravel", ((TextView) row(people, R.id.recycler_view).findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void postsTypeOpensThePostsTabOnTheQueryAndCountsPosts() {
        Backend.Account me = Backend.register("emufan", "pw", true);
        JsonObject post = new JsonObject();
        post.addProperty("content", "An emu crossing");
        Backend.postJson(Backend.register("emuwatcher", "pw", false), "api/v1/user/post/create", post);
        // The toolbar's intent with a Posts type and a query added, so the posts tab at index 2
        // loads without any typing.
        Intent intent = openIntent(me).putExtra(SearchActivity.EXTRA_TYPE, "Posts").putExtra(SearchActivity.EXTRA_QUERY, "emu");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View posts = tab(search, 2);
        Backend.await(() -> count(posts, R.id.recycler_view) > 0);

        assertEquals(1, count(posts, R.id.recycler_view));
        // The count text must equal the string resource formatted with 1.
        assertEquals(search.getString(R.string.search_result_count, 1), ((TextView) posts.findViewById(R.id.search_result_count)).getText().toString());
        row(posts, R.id.recycler_view).performClick();
        assertEquals(PostDetailsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gigTypeProfessionAndLocationFiltersEachNarrowTheGigs() {
        Backend.Account me = Backend.register("koalafan", "pw", true);
        Backend.Account brand = Backend.register("koalabrand", "pw", false);
        // Gson's parseString is lenient, so unquoted keys and single quotes are accepted. The two
        // gigs differ in type_gig, requested profession and country, so each filter below keeps
        // exactly one of them.
        Backend.postJson(brand, "api/v1/brand/gig/create", com.google.gson.JsonParser.parseString(
                "{title:'Koala shoot',type_gig:1,request_professions:[2],country:'Peru'}").getAsJsonObject());
        Backend.postJson(brand, "api/v1/brand/gig/create", com.google.gson.JsonParser.parseString(
                "{title:'Koala song',type_gig:2,request_professions:[5],country:'Chile'}").getAsJsonObject());
        SearchActivity search = open(me);
        searchView(search).setQuery("koala", true);
        tab(search, 0).findViewById(R.id.search_filter_gig).performClick();
        View gigs = tab(search, 3);
        Backend.await(() -> count(gigs, R.id.recycler_view) == 2);
        ViewGroup chips = gigs.findViewById(R.id.search_filter_layout);

        // Chip 0 filters by gig type, and the gig_type_1 toggle should keep only the shoot, the
        // gig created with type_gig 1.
        chips.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.toggle_group).findViewWithTag(search.getString(R.string.gig_type_1)).performClick();
        assertOnlyGig(gigs, "Koala shoot");
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        Backend.await(() -> count(gigs, R.id.recycler_view) == 2);

        // Chip 2 filters by profession; Musician should keep only the song gig, the one requesting
        // profession 5.
        chips.getChildAt(2).performClick();
        ViewGroup professions = ShadowDialog.getLatestDialog().findViewById(R.id.toggle_group);
        Backend.await(() -> professions.getChildCount() > 0);
        professions.findViewWithTag("Musician").performClick();
        assertOnlyGig(gigs, "Koala song");
        ((Chip) chips.getChildAt(2)).performCloseIconClick();
        Backend.await(() -> count(gigs, R.id.recycler_view) == 2);

        // Chip 4 is the location filter. An ACTION_UP touch on the dialog's autocomplete field
        // starts a place picker for a result, and the test answers that request itself with a
        // place named Peru, matching only the shoot.
        chips.getChildAt(4).performClick();
        long now = SystemClock.uptimeMillis();
        ShadowDialog.getLatestDialog().findViewById(R.id.autoCompleteView).onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PlaceAutocompleteActivity.EXTRA_ID, "place-7").putExtra(PlaceAutocompleteActivity.EXTRA_NAME, "Peru"));
        assertOnlyGig(gigs, "Koala shoot");
    }

    @Test
    public void rejectingAUserFromThePeopleResultsEndsTheirRequestAndFollowsNoOne() {
        Backend.Account me = Backend.register("dingofan", "pw", true);
        Backend.Account asker = Backend.register("dingoasker", "pw", true);
        // The asker posts a relation update toward the searcher with status 4 before search opens.
        Backend.post(asker, "api/v1/user/relation/update", "user_id=" + me.id + "&status=4");
        SearchActivity search = open(me);
        // Pager item 1 is the people tab's fragment; its presenter is driven directly, with no row
        // to click.
        PeopleSearchFragment people = (PeopleSearchFragment) ((TabPagerAdapter) ((ViewPager) search.findViewById(R.id.viewPager)).getAdapter()).getItem(1);

        // After rejecting with the NO_ONE_FOLLOW ordinal, neither account should follow the other.
        people.createPresenter().onRejectButtonClick(asker.id, ActionType.NO_ONE_FOLLOW.ordinal());
        Backend.await(() -> !followed(asker, me));

        assertFalse(followed(asker, me));
        assertFalse(followed(me, asker));
    }

    /**
     * Waits for exactly one row and then checks its title, so a filter that keeps the wrong gig
     * fails on the title rather than the count.
     */
    private static void assertOnlyGig(View gigs, String title) {
        Backend.await(() -> count(gigs, R.id.recycler_view) == 1);
        assertEquals(title, ((TextView) row(gigs, R.id.recycler_view).findViewById(R.id.title)).getText().toString());
    }

    /**
     * Reads is_followed for other, as seen by me, from the server's user search by id.
     */
    private static boolean followed(Backend.Account me, Backend.Account other) {
        return Backend.get(me, "api/v1/user/search?user_id=" + other.id).getAsJsonObject("user").get("is_followed").getAsBoolean();
    }

    /** The intent the main screen's toolbar search starts. */
    private static Intent openIntent(Backend.Account me) {
        // The server comes first, then the sign-in, then the main screen, so the toolbar's search
        // runs for a signed-in account.
        Backend.server();
        Backend.signIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().performIdentifierAction(R.id.search, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    private static SearchActivity open(Backend.Account me) {
        return Robolectric.buildActivity(SearchActivity.class, openIntent(me)).setup().get();
    }

    private static SearchView searchView(SearchActivity search) {
        // The search box is the action view of the toolbar menu's search item, not a view in the
        // layout.
        return (SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
    }

    private static View tab(SearchActivity search, int index) {
        // requireView throws if the tab's fragment has no view yet, so a tab can only be read once
        // it has been created.
        return ((TabPagerAdapter) ((ViewPager) search.findViewById(R.id.viewPager)).getAdapter()).getItem(index).requireView();
    }

    private static int count(View root, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        // A list with no adapter counts as 0 rows, so waits can begin before any results are
        // bound.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Rows are only bound after measure and layout. A fixed 1080 by 1920 pass gives position 0
        // a view holder, so callers use this only once a row is known to exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
