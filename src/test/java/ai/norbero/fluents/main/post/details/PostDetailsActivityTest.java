package ai.norbero.fluents.main.post.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.PostScreens.post;
import static testing.PostScreens.rowText;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.post.reaction.ReactionActivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

/** A post's details: its comments, and who liked it. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsActivityTest {

    private static PostDetailsActivity open(int postId) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                .putExtra(PostDetailsActivity.POST_ID_EXTRA_KEY, postId);
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        Backend.await(() -> text(activity, R.id.description).length() > 0);
        return activity;
    }

    private static String text(PostDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCommentIsAddedListedCountedAndDeleted() throws Exception {
        Backend.Account eve = Backend.register("detaileve", "pw", true);
        int postId = post(eve, "A post to talk about");
        Backend.signIn(eve);
        PostDetailsActivity activity = open(postId);
        RecyclerView comments = activity.findViewById(R.id.commentsRecyclerView);

        ((EditText) activity.findViewById(R.id.commentEditText)).setText("Nice one");
        activity.findViewById(R.id.sendButton).performClick();
        Backend.await(() -> comments.getAdapter().getItemCount() == 1);

        assertTrue(rowText(comments, 0, R.id.expandable_text).endsWith("Nice one"));
        assertEquals("1 comments", text(activity, R.id.commentsCountTextView));
        assertEquals(1, Backend.get(eve, "api/v1/user/post/comments?post_id=" + postId).getAsJsonArray("data").size());

        comments.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        java.lang.reflect.Field field = PostDetailsActivity.class.getDeclaredField("actionMode");
        field.setAccessible(true);
        ((ActionMode) field.get(activity)).getMenu().performIdentifierAction(R.id.deleteMenuItem, 0);
        Backend.await(() -> comments.getAdapter().getItemCount() == 0);

        assertEquals("0 comments", text(activity, R.id.commentsCountTextView));
        assertEquals(0, Backend.get(eve, "api/v1/user/post/comments?post_id=" + postId).getAsJsonArray("data").size());
    }

    @Test
    public void theReactionsScreenListsWhoLikedAndTheAllFilterAddsWhoShared() {
        Backend.Account fay = Backend.register("detailfay", "pw", true);
        Backend.Account gus = Backend.register("detailgus", "pw", true);
        Backend.Account hal = Backend.register("detailhal", "pw", false);
        int postId = post(fay, "Liked and shared");
        Backend.post(gus, "api/v1/user/post/like", "post_id=" + postId);
        Backend.post(hal, "api/v1/user/post/share", "post_id=" + postId);
        Backend.signIn(fay);
        PostDetailsActivity details = open(postId);

        details.findViewById(R.id.likesContainer).performLongClick();
        Intent started = shadowOf(details).getNextStartedActivity();
        ReactionActivity reactions = Robolectric.buildActivity(ReactionActivity.class, started).setup().get();
        RecyclerView users = reactions.findViewById(R.id.recycler_view);
        Backend.await(() -> users.getAdapter().getItemCount() == 1);

        assertEquals("detailgus", rowText(users, 0, R.id.user_name));

        reactions.findViewById(R.id.all_button).performClick();
        Backend.await(() -> users.getAdapter().getItemCount() == 2);
        assertEquals(2, users.getAdapter().getItemCount());
    }
}
