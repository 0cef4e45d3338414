/*
 * Checks MainActivity's network tab against the backend that Backend starts. Each test registers
 * an influencer as the viewer plus ordinary users, and may have those users send requests with
 * request(). It then opens the tab with networkTab and polls with Backend.await until row() finds,
 * or no longer finds, a name in the recommendation or friend list. Outcomes are checked on screen
 * and also through the server's relation lists, which are read with ids().
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.main.MainActivity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.Backend;

/** MainActivity's network tab: incoming requests, accepting one into the friends, rejecting another. */
@RunWith(RobolectricTestRunner.class)
public class NetworkFragmentTest {

    /**
     * Signs in before building so that the activity starts logged in; idling the main looper then
     * lets the tab switch run.
     */
    static MainActivity networkTab(Backend.Account me) {
        Backend.signIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.app_bar_network).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The row of the given list that shows the name, or null. */
    static View row(MainActivity main, int listId, String name) {
        RecyclerView list = main.findViewById(listId);
        // A RecyclerView binds only the rows that fit, so the list is laid out 20000 pixels tall;
        // only bound children are searched, and a row beyond that height would read as absent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView userName = list.getChildAt(i).findViewById(R.id.user_name);
            // Children without a user_name view are skipped instead of throwing.
            if (userName != null && name.equals(userName.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Returning null lets callers wait either for a row to appear (!= null) or for it to go
        // (== null).
        return null;
    }

    static void request(Backend.Account from, Backend.Account to) {
        // The update is posted by from and names to by user_id; status 4 is the same connection
        // request that NotificationFragmentTest sends.
        JsonObject body = new JsonObject();
        body.addProperty("user_id", to.id);
        body.addProperty("status", 4);
        Backend.postJson(from, "api/v1/user/relation/update", body);
    }

    static List<Integer> ids(Backend.Account as, String path) {
        List<Integer> ids = new ArrayList<>();
        // Collects the id of each element in the response's data array in the order the server
        // gives, which matters for the List.of comparison in acceptedRequestMovesToFriends.
        Backend.get(as, path).getAsJsonArray("data").forEach(u -> ids.add(u.getAsJsonObject().get("id").getAsInt()));
        return ids;
    }

    @Test
    public void acceptedRequestMovesToFriends() {
        Backend.Account ann = Backend.register("netann", "pw", true);
        Backend.Account ben = Backend.register("netben", "pw", false);
        request(ben, ann);

        MainActivity main = networkTab(ann);
        // The row exists only after the app's background fetch returns, so it is awaited before
        // being looked up.
        Backend.await(() -> row(main, R.id.recommend_recycler_view, "netben") != null);
        TextView accept = row(main, R.id.recommend_recycler_view, "netben").findViewById(R.id.add_button);
        assertEquals(View.VISIBLE, accept.getVisibility());
        // For an incoming request, the add button reads Accept.
        assertEquals("Accept", accept.getText().toString());
        accept.performClick();

        // Accepting moves the row into the friend list, which is filled by another background
        // call.
        Backend.await(() -> row(main, R.id.friend_recycler_view, "netben") != null);
        assertTrue(row(main, R.id.friend_recycler_view, "netben") != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.all_friend_title).getVisibility());
        // The server lists ben and nobody else as an accepted relation.
        assertEquals(List.of(ben.id), ids(ann, "api/v1/user/relation/accepted"));
        // Once accepted, the request is no longer pending on the server.
        assertTrue(ids(ann, "api/v1/user/relation/requesting").isEmpty());
    }

    @Test
    public void rejectedRequestIsRemoved() {
        Backend.Account cleo = Backend.register("netcleo", "pw", true);
        Backend.Account dan = Backend.register("netdan", "pw", false);
        request(dan, cleo);

        MainActivity main = networkTab(cleo);
        Backend.await(() -> row(main, R.id.recommend_recycler_view, "netdan") != null);
        row(main, R.id.recommend_recycler_view, "netdan").findViewById(R.id.reject_button).performClick();

        // The wait is on server state, because a vanished row alone would not show that the
        // request was rejected.
        Backend.await(() -> ids(cleo, "api/v1/user/relation/requesting").isEmpty());
        assertTrue(ids(cleo, "api/v1/user/relation/requesting").isEmpty());
        // A rejected request does not make the two users friends.
        assertTrue(ids(cleo, "api/v1/user/relation/accepted").isEmpty());
    }

    @Test
    public void removingASuggestionSendsNoRequest() {
        Backend.Account eli = Backend.register("neteli", "pw", true);
        // fay sends no request, so she can appear only as a suggestion.
        Backend.Account fay = Backend.register("netfay", "pw", false);

        MainActivity main = networkTab(eli);
        Backend.await(() -> row(main, R.id.recommend_recycler_view, "netfay") != null);
        row(main, R.id.recommend_recycler_view, "netfay").findViewById(R.id.reject_button).performClick();

        // The suggestion row disappears once the app has processed the removal.
        Backend.await(() -> row(main, R.id.recommend_recycler_view, "netfay") == null);
        // Removing a suggestion creates no request on fay's side.
        assertTrue(ids(fay, "api/v1/user/relation/requesting").isEmpty());
        // As eli sees fay on the server, relation_status stays at 1.
        assertEquals(1, Backend.get(eli, "api/v1/user/info?user_id=" + fay.id).getAsJsonObject("user").get("relation_status").getAsInt());
    }

    @Test
    public void rowsShownAfterATapKeepTheirRemoveButton() {
        Backend.Account gus = Backend.register("netgus", "pw", true);
        Backend.Account hal = Backend.register("nethal", "pw", false);
        Backend.Account ida = Backend.register("netida", "pw", false);
        request(hal, gus);
        // Two requests are sent so that rows remain in the list after one is removed.
        request(ida, gus);

        MainActivity main = networkTab(gus);
        Backend.await(() -> row(main, R.id.recommend_recycler_view, "nethal") != null);
        row(main, R.id.recommend_recycler_view, "nethal").findViewById(R.id.reject_button).performClick();

        Backend.await(() -> row(main, R.id.recommend_recycler_view, "nethal") == null);
        RecyclerView list = main.findViewById(R.id.recommend_recycler_view);
        // Every row still bound after the removal keeps its reject button visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.reject_button).getVisibility());
        }
    }

    @Test
    public void aUserWithNoFriendsAndNoSuggestionsIsToldSo() {
        Backend.Account jo = Backend.register("netjo", "pw", true);
        JsonArray others;
        // Re-fetches the recommendations after each pass and stops only when a fetch returns an
        // empty data array.
        while ((others = Backend.get(jo, "api/user-recommendation?user_id=" + jo.id).getAsJsonArray("data")).size() > 0) {
            // Each recommended user is sent the same status-4 update that request() sends, here as
            // a form body.
            others.forEach(u -> Backend.post(jo, "api/v1/user/relation/update", "user_id=" + u.getAsJsonObject().get("id") + "&status=4"));
        }

        MainActivity main = networkTab(jo);
        // The empty-list message can show only after the app's fetches come back, so it is
        // awaited.
        Backend.await(() -> main.findViewById(R.id.emptyListMessageTextView).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyListMessageTextView).getVisibility());
    }
}
