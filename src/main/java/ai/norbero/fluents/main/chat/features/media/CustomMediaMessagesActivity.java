package ai.norbero.fluents.main.chat.features.media;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.chat.common.data.fixtures.MessagesFixtures;
import ai.norbero.fluents.main.chat.features.media.holders.IncomingVoiceMessageViewHolder;
import ai.norbero.fluents.main.chat.features.media.holders.OutcomingVoiceMessageViewHolder;
import app.chat.model.Message;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.HashMap;

/**
 * An example of how to create a custom content type for messages with customized layouts.
 */
public final class CustomMediaMessagesActivity extends ai.norbero.fluents.main.chat.features.BaseMessagesActivity implements com.stfalcon.chatkit.messages.MessageInput.InputListener, com.stfalcon.chatkit.messages.MessageInput.AttachmentsListener, com.stfalcon.chatkit.messages.MessageHolders.ContentChecker<app.chat.model.Message>, android.content.DialogInterface.OnClickListener {
    public static byte VOICE_MESSAGE_TYPE = 1;
    public com.stfalcon.chatkit.messages.MessagesList messagesList;
    public java.util.HashMap viewCache;
    public static final ai.norbero.fluents.main.chat.features.media.CustomMediaMessagesActivity.Companion Companion = new Companion();

    private final void initAdapter() {
        MessageHolders holders = new MessageHolders()
                .registerContentType(VOICE_MESSAGE_TYPE, IncomingVoiceMessageViewHolder.class,
                        R.layout.item_custom_incoming_voice_message, OutcomingVoiceMessageViewHolder.class,
                        R.layout.item_custom_outcoming_voice_message, this);
        setMessagesAdapter(new MessagesListAdapter<Message>(getSenderId(), holders, getImageLoader()));
        getMessagesAdapter().enableSelectionMode(this);
        getMessagesAdapter().setLoadMoreListener(this);
        messagesList.setAdapter(getMessagesAdapter());
    }

    @java.lang.Override()
    public void onAddAttachments() {
        new AlertDialog.Builder(this).setItems(R.array.view_types_dialog, this).show();
    }

    @java.lang.Override()
    public void onClick(@org.jetbrains.annotations.NotNull()
    android.content.DialogInterface dialogInterface, int i) {
        if (i == 0) {
            getMessagesAdapter().addToStart(MessagesFixtures.Companion.getImageMessage(), true);
        } else if (i == 1) {
            getMessagesAdapter().addToStart(MessagesFixtures.Companion.getVoiceMessage(), true);
        }
    }

    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_media_messages);
        messagesList = (MessagesList) findViewById(R.id.messagesList);
        initAdapter();
        MessageInput input = (MessageInput) findViewById(R.id.input);
        input.setInputListener(this);
        input.setAttachmentsListener(this);
    }

    @java.lang.Override()
    public boolean onSubmit(@org.jetbrains.annotations.NotNull()
    java.lang.CharSequence input) {
        getMessagesAdapter().addToStart(MessagesFixtures.Companion.getTextMessage(input.toString()), true);
        return true;
    }

    @java.lang.Override()
    public boolean hasContentFor(@org.jetbrains.annotations.NotNull()
    app.chat.model.Message message, byte type) {
        // The voice layout is used only for messages that carry a non-empty voice url
        if (type == VOICE_MESSAGE_TYPE) {
            return message.getVoice() != null
                    && message.getVoice().getUrl() != null
                    && message.getVoice().getUrl().length() != 0;
        }
        return false;
    }

    @java.lang.Override()
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @java.lang.Override()
    public android.view.View findCachedView(int p0) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(p0);
        if (view == null) {
            view = findViewById(p0);
            viewCache.put(p0, view);
        }
        return view;
    }

    public CustomMediaMessagesActivity() {
        super();
    }

    public static final class Companion {

        public final void start(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            context.startActivity(new Intent(context, CustomMediaMessagesActivity.class));
        }

        public Companion() {
            super();
        }
    }
}
