/*
 * Robolectric tests that drive the post details screen against the test backend. Each test
 * registers accounts and posts through Backend, signs one in, opens a screen, acts on its views,
 * menus and dialogs, and then checks both the UI and the server's JSON. Loading is asynchronous,
 * so each action is followed by Backend.await on a visible condition before anything is asserted.
 * The open helper returns only once the post has loaded. commentAction reaches the contextual menu
 * through the activity's private actionMode field, and menu runs both menu callbacks so item
 * visibility is final.
 */
package ai.norbero.fluents.main.post.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.PostScreens.find;
import static testing.PostScreens.post;
import static testing.PostScreens.rowText;

import ai.norbero.fluents.R;
import ai.norbero.fluents.enums.PostStatus;
import ai.norbero.fluents.main.post.create.CreatePostActivity;
import ai.norbero.fluents.main.post.reaction.ReactionActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Comment;
import app.ui.holders.CommentViewHolder;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;

/** A post's details: its comments, and who liked it. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsActivityTest {

    /**
     * Builds the activity with the post id extra and runs setup (create, start, resume). It then
     * blocks until the description is non-empty, so callers always get a loaded post. Every test
     * signs in before calling it.
     */
    private static PostDetailsActivity open(int postId) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                .putExtra(PostDetailsActivity.POST_ID_EXTRA_KEY, postId);
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        Backend.await(() -> text(activity, R.id.description).length() > 0);
        return activity;
    }

    /** A long press on the comment, then the action's item. */
    private static void commentAction(PostDetailsActivity activity, RecyclerView comments, int item) throws Exception {
        // The long press on row 0 starts the action mode. That row must already be bound, or
        // findViewHolderForAdapterPosition returns null and this line throws.
        comments.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The mode is held only in the private actionMode field, so reflection is the way to reach
        // its menu. performIdentifierAction then runs the item as if it were tapped.
        java.lang.reflect.Field field = PostDetailsActivity.class.getDeclaredField("actionMode");
        field.setAccessible(true);
        ((ActionMode) field.get(activity)).getMenu().performIdentifierAction(item, 0);
    }

    private static Menu menu(PostDetailsActivity activity) {
        // A fresh RoboMenu goes through both onCreateOptionsMenu and onPrepareOptionsMenu, so
        // visibility set in the prepare step is what the tests read.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    private static String text(PostDetailsActivity activity, int id) {
        // The id must refer to a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCommentIsAddedListedCountedEditedAndDeleted() throws Exception {
        Backend.Account eve = Backend.register("detaileve", "pw", true);
        int postId = post(eve, "A post to talk about");
        Backend.signIn(eve);
        PostDetailsActivity activity = open(postId);
        RecyclerView comments = activity.findViewById(R.id.commentsRecyclerView);

        ((EditText) activity.findViewById(R.id.commentEditText)).setText("Nice one");
        activity.findViewById(R.id.sendButton).performClick();
        // The send is asynchronous, so the test waits for the single new row before reading it.
        Backend.await(() -> comments.getAdapter().getItemCount() == 1);

        // endsWith allows for any text the row shows before the comment content.
        assertTrue(rowText(comments, 0, R.id.expandable_text).endsWith("Nice one"));
        // The counter reads exactly "1 comments", with no singular form.
        assertEquals("1 comments", text(activity, R.id.commentsCountTextView));
        // The server also lists one comment, so the send reached the backend and did not only
        // update the list.
        assertEquals(1, Backend.get(eve, "api/v1/user/post/comments?post_id=" + postId).getAsJsonArray("data").size());

        commentAction(activity, comments, R.id.editMenuItem);
        // Idling the main looper lets the edit dialog opened by the menu action appear before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) ((ViewGroup) edit.findViewById(android.R.id.custom)).getChildAt(0)).setText("Very nice one");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(() -> rowText(comments, 0, R.id.expandable_text).endsWith("Very nice one"));
        assertTrue(rowText(comments, 0, R.id.expandable_text).endsWith("Very nice one"));

        // The same long-press path now picks delete on the edited row.
        commentAction(activity, comments, R.id.deleteMenuItem);
        Backend.await(() -> comments.getAdapter().getItemCount() == 0);

        // Both the counter and the server list drop back to zero.
        assertEquals("0 comments", text(activity, R.id.commentsCountTextView));
        assertEquals(0, Backend.get(eve, "api/v1/user/post/comments?post_id=" + postId).getAsJsonArray("data").size());
    }

    @Test
    public void theReactionsScreenListsWhoLikedAndTheAllFilterAddsWhoShared() {
        Backend.Account fay = Backend.register("detailfay", "pw", true);
        Backend.Account gus = Backend.register("detailgus", "pw", true);
        // The third register argument differs for this account. The test relies only on the share
        // it makes.
        Backend.Account hal = Backend.register("detailhal", "pw", false);
        int postId = post(fay, "Liked and shared");
        // Gus likes the post and Hal only shares it, so the default list and the All filter give
        // different counts: 1 and 2.
        Backend.post(gus, "api/v1/user/post/like", "post_id=" + postId);
        Backend.post(hal, "api/v1/user/post/share", "post_id=" + postId);
        Backend.signIn(fay);
        PostDetailsActivity details = open(postId);

        // A long press on the likes area starts ReactionActivity. getNextStartedActivity hands
        // over that intent, and the next line builds the screen from it.
        details.findViewById(R.id.likesContainer).performLongClick();
        Intent started = shadowOf(details).getNextStartedActivity();
        ReactionActivity reactions = Robolectric.buildActivity(ReactionActivity.class, started).setup().get();
        RecyclerView users = reactions.findViewById(R.id.recycler_view);
        // The default view lists likers only, so just gus.
        Backend.await(() -> users.getAdapter().getItemCount() == 1);

        assertEquals("detailgus", rowText(users, 0, R.id.user_name));

        // The All filter adds sharers, so hal joins gus and the count becomes 2.
        reactions.findViewById(R.id.all_button).performClick();
        Backend.await(() -> users.getAdapter().getItemCount() == 2);
        assertEquals(2, users.getAdapter().getItemCount());
    }

    @Test
    public void theReactionsScreenPagesOnWhenScrolledToTheEnd() {
        Backend.Account kim = Backend.register("detailkim", "pw", true);
        int postId = post(kim, "Liked by many");
        // Eleven likers is one more than the first page, which the test expects to hold 10.
        for (int i = 0; i < 11; i++) {
            Backend.post(Backend.register("detailfan" + i, "pw", true), "api/v1/user/post/like", "post_id=" + postId);
        }
        Backend.signIn(kim);
        // The intent is built with literal key strings, which opens the reactions screen without
        // going through the details screen.
        Intent likes = new Intent().putExtra("POST_ID_EXTRA_KEY", postId).putExtra("POST_ACTION_KEY", "like");
        ReactionActivity reactions = Robolectric.buildActivity(ReactionActivity.class, likes).setup().get();
        RecyclerView users = reactions.findViewById(R.id.recycler_view);
        Backend.await(() -> users.getAdapter().getItemCount() == 10);

        // Measure and layout give the list a real size, so scrollToPosition(9) can bring its last
        // row on screen and trigger the next page.
        users.measure(0, 0);
        users.layout(0, 0, 1000, 4000);
        users.scrollToPosition(9);
        // Done means all 11 rows are present and the footer adapter holds nothing, so the loading
        // footer is gone after the last page.
        Backend.await(() -> users.getAdapter().getItemCount() == 11 && reactions.getFooterAdapter().getAdapterItemCount() == 0);
        assertEquals(11, users.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheAuthorMayDeleteThePostWhichGoesBackAsRemoved() {
        Backend.Account ida = Backend.register("detailida", "pw", true);
        Backend.Account jim = Backend.register("detailjim", "pw", true);
        int postId = post(ida, "Soon gone");
        Backend.signIn(jim);
        // Jim is not the author, so the delete item is hidden for him.
        assertFalse(menu(open(postId)).findItem(R.id.delete_post_action).isVisible());

        Backend.signIn(ida);
        PostDetailsActivity own = open(postId);
        assertTrue(menu(own).findItem(R.id.delete_post_action).isVisible());
        shadowOf(own).clickMenuItem(R.id.delete_post_action);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(own::isFinishing);

        Intent result = shadowOf(own).getResultIntent();
        assertEquals(PostStatus.REMOVED, result.getSerializableExtra(PostDetailsActivity.POST_STATUS_EXTRA_KEY));
        // The default of -1 makes a missing id extra fail the check.
        assertEquals(postId, result.getIntExtra(PostDetailsActivity.POST_ID_EXTRA_KEY, -1));
        // After the delete, the server's search returns null data for this post.
        assertTrue(Backend.get(ida, "api/v1/user/post/search?id=" + postId).get("data").isJsonNull());
    }

    @Test
    public void anotherUsersPlainPostIsReportedWithThePickedReason() {
        int postId = post(Backend.register("detaillea", "pw", true), "Worth a report");
        Backend.signIn(Backend.register("detailmo", "pw", false));
        PostDetailsActivity details = open(postId);

        shadowOf(details).clickMenuItem(R.id.report_action);
        // clickOnItem(0) picks the first reason in the list dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Backend.await(() -> "Report sent".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Report sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAuthorEditsThePostWhichGoesBackAsUpdated() {
        Backend.Account kay = Backend.register("detailkay", "pw", true);
        int postId = post(kay, "First words");
        Backend.signIn(kay);
        PostDetailsActivity details = open(postId);

        shadowOf(details).clickMenuItem(R.id.edit_post_action);
        // The edit action starts CreatePostActivity. The editor is built from that same intent so
        // it receives the post.
        Intent request = shadowOf(details).getNextStartedActivity();
        CreatePostActivity editor = Robolectric.buildActivity(CreatePostActivity.class, request).setup().get();
        EditText text = editor.findViewById(R.id.post_text);
        // The editor opens prefilled with the current text.
        assertEquals("First words", text.getText().toString());
        text.setText("Better words");
        shadowOf(editor).clickMenuItem(R.id.post_action);
        Backend.await(editor::isFinishing);
        // The editor's result intent is fed back to the details screen as the result of the
        // original request.
        shadowOf(details).receiveResult(request, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        // The details screen shows the new text, its own result carries UPDATED, and the server
        // stores the new content.
        assertEquals("Better words", text(details, R.id.description));
        Intent result = shadowOf(details).getResultIntent();
        assertEquals(PostStatus.UPDATED, result.getSerializableExtra(PostDetailsActivity.POST_STATUS_EXTRA_KEY));
        assertEquals("Better words", find(kay, postId).get("content").getAsString());
    }

    @Test
    public void aCommentRowBuiltWithoutAListenerTakesAnAvatarTap() {
        // The holder is built with a null listener. The avatar tap must still complete and leave
        // the bound content in place.
        CommentViewHolder holder = new CommentViewHolder(LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.comment_list_item, null), null);
        holder.bind(new Gson().fromJson("{content:'Hello there',user:{username:'kim'}}", Comment.class));
        holder.avatarView.performClick();
        assertTrue(holder.commentView.getText().toString().endsWith("Hello there"));
    }

    @Test
    public void deletingACommentGoneMeanwhileShowsWhyAndHidesTheLoading() throws Exception {
        Backend.Account ned = Backend.register("detailned", "pw", true);
        int postId = post(ned, "Talk here");
        Backend.signIn(ned);
        PostDetailsActivity activity = open(postId);
        RecyclerView comments = activity.findViewById(R.id.commentsRecyclerView);
        ((EditText) activity.findViewById(R.id.commentEditText)).setText("Soon gone elsewhere");
        activity.findViewById(R.id.sendButton).performClick();
        Backend.await(() -> comments.getAdapter().getItemCount() == 1);
        // Deleted from another device while the screen still lists it.
        int commentId = Backend.get(ned, "api/v1/user/post/comments?post_id=" + postId).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsInt();
        Backend.post(ned, "api/v1/user/post/comment/delete", "id=" + commentId);

        // Deleting the stale row must surface the server's reason in a snackbar.
        commentAction(activity, comments, R.id.deleteMenuItem);
        Backend.await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        assertEquals("Comment not found", text(activity, com.google.android.material.R.id.snackbar_text));
        // The loading dialog shown during the request is no longer showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
