/*
 * Gson fills a notification from the backend, and the same object is a FastAdapter row. Binding
 * shows a type label followed by the content, set in bold until the notification is read, and the
 * raw creation time. A tap sends the read call once, flips the flag locally and sends the hosting
 * BaseActivity to the gig, the sender's profile or the post, depending on the notification type.
 */
package app.model

import ai.norbero.fluents.R
import ai.norbero.fluents.main.base.BaseActivity
import app.api.ApiUtils
import app.enums.NotificationType
import app.ui.helpers.UserPrefs
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import app.ui.helpers.getNotificationIndex
import app.ui.helpers.getNotificationType
import com.google.gson.annotations.SerializedName
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * A notification row: what happened (type, text, post or gig), who did it, and whether it is read.
 */
class Item : AbstractItem<Item.ViewHolder>() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var notificationType: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("sender")
    var sender: User? = null

    @SerializedName("post_id")
    var postId: Int = 0

    @SerializedName("gig_id")
    var gigId: Int = 0

    @SerializedName("is_read")
    var isRead: Boolean = false

    @SerializedName("created_at")
    var createdAt: String? = null

    /**
     * The row kind FastAdapter uses to tell notification rows from other items.
     */
    override val type: Int
        get() = R.id.notification_item_id

    override val layoutRes: Int
        get() = R.layout.view_item_notification

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<Item>(view) {
        private val text = view.findViewById<TextView>(R.id.notification_text)!!
        private val time = view.findViewById<TextView>(R.id.notification_time)!!

        override fun bindView(item: Item, payloads: MutableList<Any>) {
            // A missing type becomes empty text before the index lookup, and the label always
            // comes before the content.
            text.text = SpannableStringBuilder(getNotificationType((item.notificationType ?: "").getNotificationIndex()))
                    .append(item.content ?: "")
            // The typeface is set on every bind because recycled holders may still carry the
            // previous row's style.
            text.setTypeface(null, if (item.isRead) Typeface.NORMAL else Typeface.BOLD)
            time.text = item.createdAt
            // A tap marks the row read and opens what it is about, as a pushed notification does.
            itemView.setOnClickListener {
                // The read call goes out only for an unread item; the local flag and typeface are
                // then set here, not from the call's result.
                if (!item.isRead) {
                    ApiUtils.INSTANCE.readNotification(UserPrefs.INSTANCE.userId.toString(), item.id.toString())
                    item.isRead = true
                    text.setTypeface(null, Typeface.NORMAL)
                }
                // In any context that is not a BaseActivity the tap stops after marking the row
                // read.
                val screen = itemView.context as? BaseActivity<*, *> ?: return@setOnClickListener
                when (item.notificationType) {
                    NotificationType.GIG.value -> screen.openGigDetails(item.gigId)
                    // A missing sender opens profile id 0.
                    NotificationType.FOLLOW.value, NotificationType.SUGGESTION.value -> screen.openUserProfile(item.sender?.id ?: 0)
                    else -> screen.onPostSelected(item.postId, true)
                }
            }
        }

        // The click listener is not removed here; the next bind replaces it.
        override fun unbindView(item: Item) {
            text.text = null
            time.text = null
        }
    }
}
