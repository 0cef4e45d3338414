package app.chat.holders.messages

import ai.norbero.fluents.R
import android.view.View
import app.chat.model.Message
import j.s.a.e.a.o_2

class CustomIncomingTextMessageViewHolder(itemView: View?, payload: Any?) : o_2<Message>(itemView, payload) {

    private val onlineIndicator = itemView?.findViewById<View>(R.id.onlineIndicator)
    /**
     * Binds the base message first, then sets the online indicator and the click handler.
     */
    override fun a(message: Message) {
        super.a(message)
        val isOnline = message.user.isOnline
        if (isOnline) {
            onlineIndicator?.setBackgroundResource(R.drawable.shape_bubble_online)
        } else {
            onlineIndicator?.setBackgroundResource(R.drawable.shape_bubble_offline)
        }
        // The payload must be a Payload, or this cast throws during binding.
        val payload = d as Payload
        // A fresh listener is set on each bind, replacing the one from the previously bound
        // message.
        k.setOnClickListener(PayloadClickListener(payload))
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
