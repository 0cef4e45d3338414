/*
 * Binds incoming chat text messages. It tints an online indicator from the sender's online flag
 * and routes avatar taps to the listener held in the holder's Payload.
 */
package app.chat.holders.messages

import ai.norbero.fluents.R
import android.view.View
import app.chat.model.Message
import com.stfalcon.chatkit.messages.MessageHolders

class CustomIncomingTextMessageViewHolder(itemView: View?, payload: Any?) : MessageHolders.IncomingTextMessageViewHolder<Message>(itemView, payload) {

    /**
     * The layout may lack this view, in which case it is null and the indicator updates are
     * skipped.
     */
    private val onlineIndicator = itemView?.findViewById<View>(R.id.onlineIndicator)
    override fun onBind(message: Message) {
        super.onBind(message)
        val isOnline = message.user.isOnline
        if (isOnline) {
            onlineIndicator?.setBackgroundResource(R.drawable.shape_bubble_online)
        } else {
            onlineIndicator?.setBackgroundResource(R.drawable.shape_bubble_offline)
        }
        // The holder must be constructed with a Payload. Any other payload, or a null one, makes
        // this cast throw on bind.
        val payload = this.payload as Payload
        // A fresh listener is set on each bind, and it reads avatarClickListener only at click
        // time.
        userAvatar.setOnClickListener(PayloadClickListener(payload))
    }

    /**
     * Data handed to the holder as its payload; carries the listener notified on clicks.
     */
    class Payload {
        var avatarClickListener: OnAvatarClickListener? = null
    }

    interface OnAvatarClickListener {
        fun onAvatarClick()
    }
}
