package ai.norbero.fluents.controllers

import ai.norbero.fluents.R
import ai.norbero.fluents.main.post.reaction.ReactionActivity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.Constants
import app.model.Post

/**
 * A post's likes counter: shows the count, marks the signed-in user's own like, and opens the list
 * of the users who liked the post.
 */
class LikeController(private val view: TextView) {
    /**
     * Until bind runs, showLikes sends Constants.NO_ID as the post id.
     */
    private var postId = Constants.NO_ID

    fun bind(post: Post) {
        postId = post.id
        view.text = view.context.getString(R.string.like_count, post.likeCount)
        // The colour is set on every bind, so a reused view never keeps the previous post's liked
        // state.
        view.setTextColor(ContextCompat.getColor(view.context, if (post.isLiked) R.color.colorPrimary else R.color.grey))
    }

    fun setVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showLikes() {
        // Opens the reaction list for likes of the last bound post.
        view.context.startActivity(Intent(view.context, ReactionActivity::class.java)
                .putExtra(Constants.POST_ID_EXTRA_KEY, postId)
                .putExtra(Constants.POST_ACTION_KEY, Constants.LIKE_ACTION))
    }
}
