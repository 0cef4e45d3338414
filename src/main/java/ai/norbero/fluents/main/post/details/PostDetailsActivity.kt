/*
 * Loads a post by the id in POST_ID_EXTRA_KEY through the presenter, which calls back through the
 * PostDetailsView methods here. Those callbacks show the post and its like bar, pages of comments
 * and progress, and say which owner actions are visible. Comment actions run in a contextual
 * action bar opened by a click, and edited text goes back to the presenter through
 * EditCommentDialog's callback. Editing the post opens CreatePostActivity, and the edited post
 * returns through onActivityResult, which also sets this screen's result.
 */
package ai.norbero.fluents.main.post.details

import ai.norbero.fluents.R
import ai.norbero.fluents.controllers.LikeController
import ai.norbero.fluents.dialogs.EditCommentDialog
import ai.norbero.fluents.enums.PostStatus
import ai.norbero.fluents.main.base.BaseActivity
import ai.norbero.fluents.main.post.create.CreatePostActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import app.config.Constants
import app.feed.adapters.CommentListAdapter
import app.model.Comment
import app.model.CommentsListResponse
import app.model.Post
import app.post.details.presenter.PostDetailsPresenter
import app.post.details.presenter.PostDetailsView
import app.ui.helpers.bindItem

/**
 * One post with its comments: add, edit and delete a comment, like the post (a long press lists
 * who liked it), share it, and for its author edit or delete it. What became of the post goes back
 * as the result: PostStatus REMOVED with its id, or UPDATED with the post.
 */
class PostDetailsActivity : BaseActivity<PostDetailsView, PostDetailsPresenter>(), PostDetailsView,
        EditCommentDialog.CommentDialogCallback {

    /**
     * Id from the intent, or -1 when absent. It is passed to fetchPost, to comment loading and to
     * the removal result.
     */
    private var postId = 0
    /**
     * The edit and delete flags are kept here because onPrepareOptionsMenu rebuilds the menu from
     * them each time the presenter changes them.
     */
    private var editVisible = false
    private var deleteVisible = false
    /**
     * Non-null while a comment's action bar is open, so another click does not open a second one.
     * It is cleared in onDestroyActionMode.
     */
    private var actionMode: ActionMode? = null
    private val commentsAdapter = CommentListAdapter()
    private lateinit var likeController: LikeController

    override fun createPresenter(): PostDetailsPresenter = presenter ?: PostDetailsPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        postId = intent.getIntExtra(POST_ID_EXTRA_KEY, -1)

        commentsAdapter.listener = object : CommentListAdapter.CommentListener {
            // A click on a comment opens its action bar. A click on the author part parses the
            // author id string to an Int and opens that user's profile.
            override fun onItemClick(view: View, position: Int) = startActionMode(commentsAdapter.getComment(position))

            override fun onItemAction(authorId: String, view: View) = openUserProfile(Integer.parseInt(authorId))
        }
        findViewById<RecyclerView>(R.id.commentsRecyclerView).adapter = commentsAdapter

        val commentText = findViewById<EditText>(R.id.commentEditText)
        findViewById<View>(R.id.sendButton).setOnClickListener {
            // The field is cleared right after the text is handed to the presenter.
            presenter.createOrUpdateComment(commentText.text.toString().trim())
            commentText.setText(null)
        }
        // The retry text reloads comments using the interface's default page.
        findViewById<View>(R.id.warningCommentsTextView).setOnClickListener { loadComments() }

        likeController = LikeController(findViewById(R.id.likesContainer))
        // A tap goes to the presenter with the tapped view. A long press shows who liked the post
        // through LikeController and consumes the event.
        findViewById<View>(R.id.likesContainer).setOnClickListener { presenter.handleLikeClick(it) }
        findViewById<View>(R.id.likesContainer).setOnLongClickListener {
            likeController.showLikes()
            true
        }
        findViewById<View>(R.id.share_post).setOnClickListener { presenter.handleSharePostClick(it) }

        showLoading()
        presenter.fetchPost(postId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.post_details_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Both owner actions start hidden and appear only after the presenter calls
        // setEditOptionVisible or setDeleteOptionVisible with true.
        menu.findItem(R.id.edit_post_action).isVisible = editVisible
        menu.findItem(R.id.delete_post_action).isVisible = deleteVisible
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.edit_post_action -> presenter.loadPost()
            R.id.delete_post_action -> presenter.attemptToDeletePost()
            R.id.report_action -> presenter.addComplain()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The post is read before the checks, so a result without data or from another request
        // changes nothing. On success the presenter takes the edited post and the view re-binds
        // it. This screen's result becomes UPDATED with the post, for whichever screen opened it.
        val post = data?.getParcelableExtra<Post>(Constants.RESULT_POST_DATA_KEY)
        if (requestCode == EDIT_POST_REQUEST && resultCode == Activity.RESULT_OK && post != null) {
            presenter.post = post
            showPost(post)
            setResult(Activity.RESULT_OK, Intent().putExtra(POST_STATUS_EXTRA_KEY, PostStatus.UPDATED).putExtra(Constants.RESULT_POST_DATA_KEY, post))
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<View>(R.id.progressBar).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCommentsProgressVisible(visible: Boolean) {
        findViewById<View>(R.id.commentsProgressBar).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setRetryVisible(visible: Boolean) {
        findViewById<View>(R.id.warningCommentsTextView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEditOptionVisible(visible: Boolean) {
        editVisible = visible
        invalidateOptionsMenu()
    }

    override fun setDeleteOptionVisible(visible: Boolean) {
        deleteVisible = visible
        invalidateOptionsMenu()
    }

    override fun onDeleteConfirmed() {
        // The REMOVED result with the id is set before removal starts, so it is already in place
        // when the presenter goes on.
        setResult(Activity.RESULT_OK, Intent().putExtra(POST_STATUS_EXTRA_KEY, PostStatus.REMOVED).putExtra(POST_ID_EXTRA_KEY, postId))
        presenter.postRemovingProcess()
    }

    override fun openEditPost(post: Post) {
        // The post goes under RESULT_POST_DATA_KEY, which CreatePostActivity reads as the post to
        // edit and also uses for its own result.
        startActivityForResult(Intent(this, CreatePostActivity::class.java).putExtra(Constants.RESULT_POST_DATA_KEY, post), EDIT_POST_REQUEST)
    }

    override fun loadComments(page: Int) {
        setCommentsProgressVisible(true)
        // The comment progress bar is shown before each page request.
        presenter.getCommentsList(postId, page)
    }

    override fun updateCommentsCount(count: Int?) {
        // A null count shows as 0.
        findViewById<TextView>(R.id.commentsCountTextView).text = getString(R.string.comment_count, count ?: 0)
    }

    override fun showPost(post: Post) {
        // Binding refreshes the post view, the like bar and the comment count, so it serves both
        // the first load and the return from editing.
        bindItem(post, findViewById(R.id.post_view))
        likeController.bind(post)
        updateCommentsCount(post.commentCount)
    }

    override fun showComments(comments: List<CommentsListResponse.Comment>, page: Int) {
        commentsAdapter.setComments(comments)
    }

    override fun onCommentChanged(newText: String, commentId: String) {
        presenter.updateComment(newText, commentId)
    }

    @Suppress("DEPRECATION")
    private fun startActionMode(comment: Comment) {
        // Only one comment action bar can be open at a time.
        if (actionMode != null) return
        // The bar opens for the comment's author, or for someone allowed to modify the post.
        // Someone allowed only to modify the post can delete the comment but does not see the edit
        // item.
        if (!presenter.hasAccessToEditComment(comment.authorId) && !presenter.hasAccessToModifyPost()) return
        actionMode = startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                mode.menuInflater.inflate(R.menu.comment_context_menu, menu)
                menu.findItem(R.id.editMenuItem).isVisible = presenter.hasAccessToEditComment(comment.authorId)
                return true
            }

            // Returns false because the menu does not change after it is created.
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                if (item.itemId == R.id.editMenuItem) {
                    // Edit opens the dialog with the comment's text and id, and the new text
                    // returns through onCommentChanged. Delete goes to the presenter by id. Either
                    // action closes the bar; any other item is left unhandled.
                    val dialog = EditCommentDialog()
                    dialog.arguments = Bundle().apply {
                        putString(EditCommentDialog.COMMENT_TEXT_KEY, comment.text)
                        putString(EditCommentDialog.COMMENT_ID_KEY, comment.id)
                    }
                    dialog.show(fragmentManager, EditCommentDialog.TAG)
                } else if (item.itemId == R.id.deleteMenuItem) {
                    presenter.deleteComment(comment.id)
                } else {
                    return false
                }
                mode.finish()
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode) {
                actionMode = null
            }
        })
    }

    companion object {
        const val POST_ID_EXTRA_KEY = "PostDetailsActivity.POST_ID_EXTRA_KEY"
        const val POST_SHOW_DETAIL_EXTRA_KEY = "PostDetailsActivity.POST_SHOW_DETAIL_EXTRA_KEY"
        const val POST_STATUS_EXTRA_KEY = "PostDetailsActivity.POST_STATUS_EXTRA_KEY"
        /**
         * Request code that onActivityResult checks for the edit screen's reply.
         */
        const val EDIT_POST_REQUEST = 33
    }
}
