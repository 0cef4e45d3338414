/*
 * Sends avatar clicks on to the listener held in a holder's Payload.
 */
package app.chat.holders.messages

import android.view.View
import app.chat.holders.messages.CustomIncomingTextMessageViewHolder.Payload

class PayloadClickListener(private val payload: Payload) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Clicks are ignored until a listener is set.
        val listener = payload.avatarClickListener ?: return
        listener.onAvatarClick()
    }
}
