package app.ui.searchall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.BasePresenter;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

/**
 * The "all" search tab, hosted as a tab of a plain screen (its own host, SearchActivity, joins
 * with the account cluster): users, posts and gigs that match show, the history lists the query,
 * and a query without matches shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAllFragmentTest {

    /** A plain app screen that shows one tab. */
    public static class Host extends BaseActivity {
        @Override
        public BasePresenter createPresenter() {
            return new BasePresenter(this);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchAllFragment(), "tab").commitNow();
        }
    }

    @Test
    public void searchShowsMatchesOfEachKindAndTheHistory() {
        Backend.signIn(Backend.register("quokkafan", "pw", true));
        Backend.Account author = Backend.register("quokkaphoto", "pw", false);
        JsonObject post = new JsonObject();
        post.addProperty("content", "A quokka at sunrise");
        Backend.postJson(author, "api/v1/user/post/create", post);
        JsonObject gig = new JsonObject();
        gig.addProperty("title", "Quokka photo shoot");
        Backend.postJson(author, "api/v1/brand/gig/create", gig);

        SearchAllFragment tab = open();
        tab.search("quokka");
        View view = tab.requireView();
        Backend.await(() -> count(view, R.id.history_recycler_view) > 0);

        assertEquals(1, count(view, R.id.user_recycler_view));
        assertEquals(1, count(view, R.id.post_recycler_view));
        assertEquals(1, count(view, R.id.gig_recycler_view));
        assertEquals("quokka", ((TextView) row(view, R.id.history_recycler_view)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.emptyListMessageTextView).getVisibility());
    }

    @Test
    public void searchWithoutMatchesShowsTheEmptyState() {
        Backend.signIn(Backend.register("wombatfan", "pw", true));
        SearchAllFragment tab = open();
        tab.search("no-such-wombat");
        View view = tab.requireView();
        Backend.await(() -> ((TextView) view.findViewById(R.id.search_result_count)).length() > 0);

        assertEquals(View.VISIBLE, view.findViewById(R.id.emptyListMessageTextView).getVisibility());
        assertTrue(count(view, R.id.user_recycler_view) + count(view, R.id.post_recycler_view) + count(view, R.id.gig_recycler_view) == 0);
    }

    private static SearchAllFragment open() {
        Backend.server();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        return (SearchAllFragment) host.getSupportFragmentManager().findFragmentByTag("tab");
    }

    private static int count(View root, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
