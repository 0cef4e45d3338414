/*
 * Binds a voice message row from another user. The base text holder binds the message first, and
 * then the first text line is replaced by the voice length in minutes and seconds.
 */
package ai.norbero.fluents.main.chat.features.media.holders;

import ai.norbero.fluents.R;

import android.view.View;
import android.widget.TextView;

import app.chat.model.Message;

import com.stfalcon.chatkit.messages.MessageHolders;

/** A voice message row from another user: its length and time. */
public class IncomingVoiceMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<Message> {

    public IncomingVoiceMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }

    @Override
    public void onBind(Message message) {
        super.onBind(message);
        // Example: 125 seconds gives 2 for the minutes slot and 5 for the seconds slot of the
        // format string.
        int seconds = message.getVoice().getDuration();
        ((TextView) itemView.findViewById(R.id.messageLine1)).setText(
                itemView.getContext().getString(R.string.voice_message_duration, seconds / 60, seconds % 60));
    }
}
