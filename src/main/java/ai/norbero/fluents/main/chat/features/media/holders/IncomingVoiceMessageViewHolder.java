package ai.norbero.fluents.main.chat.features.media.holders;

import ai.norbero.fluents.R;

import android.view.View;
import android.widget.TextView;

import app.chat.model.Message;

import j.s.a.e.a.o_2;

/** A voice message row from another user: its length and time. */
public class IncomingVoiceMessageViewHolder extends o_2<Message> {

    public IncomingVoiceMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }

    @Override
    public void a(Message message) {
        super.a(message);
        int seconds = message.getVoice().getDuration();
        ((TextView) itemView.findViewById(R.id.messageLine1)).setText(
                itemView.getContext().getString(R.string.voice_message_duration, seconds / 60, seconds % 60));
    }
}
