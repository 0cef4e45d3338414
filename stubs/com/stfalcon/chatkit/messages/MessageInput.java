// Stand-in for chatkit (not served): an attachment button, a text field and a send button. Send
// hands the text to the input listener and clears the field when the listener takes it.
package com.stfalcon.chatkit.messages;

import ai.norbero.fluents.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {
    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The library shows this button only when showAttachmentButton is set in XML; here it
        // always shows.
        Button attachment = new Button(context);
        attachment.setId(R.id.attachmentButton);
        attachment.setText("+");
        attachment.setOnClickListener(view -> {
            if (attachmentsListener != null) {
                attachmentsListener.onAddAttachments();
            }
        });
        EditText text = new EditText(context);
        text.setId(R.id.messageInput);
        Button send = new Button(context);
        send.setId(R.id.messageSendButton);
        send.setText("Send");
        send.setOnClickListener(view -> {
            // The library disables send while the field is empty; here send stays enabled and
            // ignores empty text.
            if (text.length() > 0 && inputListener != null && inputListener.onSubmit(text.getText())) {
                text.setText("");
            }
        });
        addView(attachment, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    public void setAttachmentsListener(AttachmentsListener listener) {
        attachmentsListener = listener;
    }
}
