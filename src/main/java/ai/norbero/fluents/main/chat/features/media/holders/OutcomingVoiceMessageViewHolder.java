package ai.norbero.fluents.main.chat.features.media.holders;

import android.view.View;

/** A voice message row of the signed-in user: its length and time, as in the incoming row. */
public class OutcomingVoiceMessageViewHolder extends IncomingVoiceMessageViewHolder {

    /**
     * All binding comes from IncomingVoiceMessageViewHolder; only the item view passed in differs.
     */
    public OutcomingVoiceMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
