/*
 * Contract the post details presenter drives: loading, retry and edit or delete visibility, the
 * post itself, and comments shown page by page with their count.
 */
package app.post.details.presenter

import androidx.annotation.StringRes
import app.base.fragment.ScreenView
import app.model.CommentsListResponse
import app.model.Post

/** The post details screen as its presenter drives it. */
interface PostDetailsView : ScreenView {
    fun setProgressVisible(visible: Boolean)

    fun setCommentsProgressVisible(visible: Boolean)

    fun setRetryVisible(visible: Boolean)

    fun setEditOptionVisible(visible: Boolean)

    fun setDeleteOptionVisible(visible: Boolean)

    fun onDeleteConfirmed()

    fun openEditPost(post: Post)

    /**
     * Called without an argument, loading starts at page 1.
     */
    fun loadComments(page: Int = 1)

    /**
     * The count may be null.
     */
    fun updateCommentsCount(count: Int?)

    fun showPost(post: Post)

    fun showComments(comments: List<CommentsListResponse.Comment>, page: Int)
}
