/*
 * Uses PostScreens helpers to create posts, open the home list or one user's list, and read row
 * text, with Backend supplying accounts and server-side checks. The tests cover newest-first order
 * and a like that updates both the row and the server. They also cover the share icon on a row,
 * and paging from ten rows to twelve.
 */
package app.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testing.PostScreens.find;
import static testing.PostScreens.post;
import static testing.PostScreens.rowText;

import ai.norbero.fluents.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import testing.PostScreens;

/** The home tab's list of posts: what it shows, likes, paging, one user's posts. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void listsPostsOfTwoUsersAndALikeCountsOnServerAndRow() {
        Backend.Account ann = Backend.register("homeann", "pw", true);
        Backend.Account bob = Backend.register("homebob", "pw", false);
        post(ann, "Ann's morning post");
        int bobs = post(bob, "Bob's evening post");
        Backend.signIn(ann);

        RecyclerView list = PostScreens.home();

        // The second account's post was made last and is listed first, so rows run newest first.
        assertEquals("Bob's evening post", rowText(list, 0, R.id.description));
        assertEquals("Ann's morning post", rowText(list, 1, R.id.description));
        assertEquals("0 likes", rowText(list, 0, R.id.likesContainer));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likesContainer).performClick();
        // The like reaches the server asynchronously, so the row text is polled until it reads 1
        // likes.
        Backend.await(() -> rowText(list, 0, R.id.likesContainer).equals("1 likes"));

        assertEquals("1 likes", rowText(list, 0, R.id.likesContainer));
        // Checked from both sides: the author sees the count, and the liker sees is_liked.
        assertEquals(1, find(bob, bobs).get("like_count").getAsInt());
        assertTrue(find(ann, bobs).get("is_liked").getAsBoolean());
    }

    @Test
    public void aRowsShareButtonShowsItsIcon() {
        Backend.Account eli = Backend.register("homeeli", "pw", true);
        post(eli, "Share me");
        Backend.signIn(eli);

        RecyclerView list = PostScreens.home();
        rowText(list, 0, R.id.description);
        ImageView share = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share_post);

        assertEquals(View.VISIBLE, share.getVisibility());
        assertNotNull(share.getDrawable());
    }

    @Test
    public void aUsersListShowsOnlyTheirPostsAndScrollingToTheEndLoadsTheNextPage() {
        Backend.Account cat = Backend.register("homecat", "pw", true);
        post(Backend.register("homedan", "pw", true), "Dan's post");
        for (int i = 1; i <= 12; i++) {
            post(cat, "Cat post " + i);
        }
        Backend.signIn(cat);

        RecyclerView list = PostScreens.userPosts(cat.id);
        // The first page holds ten posts even though this user has twelve.
        assertEquals(10, list.getAdapter().getItemCount());

        // Reading row 9, the last of the first page, reaches the end of the list and starts
        // loading the next page with the two remaining posts.
        rowText(list, 9, R.id.description);
        Backend.await(() -> list.getAdapter().getItemCount() == 12);

        assertEquals(12, list.getAdapter().getItemCount());
        // The post made first ends up last, at index 11.
        assertEquals("Cat post 1", rowText(list, 11, R.id.description));
    }
}
