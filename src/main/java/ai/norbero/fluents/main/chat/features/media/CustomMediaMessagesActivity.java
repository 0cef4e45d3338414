/*
 * Shows a chat screen where messages can carry a voice clip with its own incoming and outgoing
 * layouts. The activity builds the list adapter, then sets itself as the input's text and
 * attachment listener. Submitted text, and choices from the attachment dialog, become fixture
 * messages added to the adapter. When ChatKit binds a message it asks hasContentFor whether the
 * voice type applies, which picks the custom holders. findCachedView keeps view lookups in a map
 * that clearViewCache empties.
 */
package ai.norbero.fluents.main.chat.features.media;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.chat.features.BaseMessagesActivity;
import ai.norbero.fluents.main.chat.common.data.fixtures.MessagesFixtures;
import ai.norbero.fluents.main.chat.features.media.holders.IncomingVoiceMessageViewHolder;
import ai.norbero.fluents.main.chat.features.media.holders.OutcomingVoiceMessageViewHolder;
import app.chat.model.Message;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An example of how to create a custom content type for messages with customized layouts.
 */
public final class CustomMediaMessagesActivity extends BaseMessagesActivity implements MessageInput.InputListener, MessageInput.AttachmentsListener, MessageHolders.ContentChecker<Message>, DialogInterface.OnClickListener {
    /**
     * Content-type key used both when registering the voice holders and in hasContentFor;
     * registration reads it once in initAdapter, so both must see the same value for voice
     * messages to match.
     */
    public static byte VOICE_MESSAGE_TYPE = 1;
    public MessagesList messagesList;
    /**
     * Raw map from boxed view id to View, created lazily by findCachedView.
     */
    public HashMap viewCache;
    public static final Companion Companion = new Companion();

    /**
     * Must run after messagesList is assigned in onCreate. ChatKit uses the sender id to split
     * incoming from outgoing messages, which decides which of the two voice holders and layouts is
     * used.
     */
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

    @Override
    public void onAddAttachments() {
        // The activity is the dialog's click listener, so the chosen row index arrives in onClick.
        new AlertDialog.Builder(this).setItems(R.array.view_types_dialog, this).show();
    }

    @Override
    public void onClick(@NotNull DialogInterface dialogInterface, int which) {
        // Indexes follow the order of R.array.view_types_dialog: 0 adds an image fixture, 1 a
        // voice fixture, and any other index does nothing.
        if (which == 0) {
            getMessagesAdapter().addToStart(MessagesFixtures.Companion.getImageMessage(), true);
        } else if (which == 1) {
            getMessagesAdapter().addToStart(MessagesFixtures.Companion.getVoiceMessage(), true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_media_messages);
        // setContentView must come first, since findViewById searches the layout set here.
        messagesList = findViewById(R.id.messagesList);
        initAdapter();
        MessageInput input = findViewById(R.id.input);
        input.setInputListener(this);
        input.setAttachmentsListener(this);
    }

    @Override
    public boolean onSubmit(@NotNull CharSequence input) {
        // Returning true tells ChatKit the input was accepted, so it clears the text field.
        getMessagesAdapter().addToStart(MessagesFixtures.Companion.getTextMessage(input.toString()), true);
        return true;
    }

    @Override
    public boolean hasContentFor(@NotNull Message message, byte type) {
        // The voice layout is used only for messages that carry a non-empty voice url
        if (type == VOICE_MESSAGE_TYPE) {
            return message.getVoice() != null
                    && message.getVoice().getUrl() != null
                    && message.getVoice().getUrl().length() != 0;
        }
        return false;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        // The map is created on first use, so clearViewCache on an unused activity does nothing.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A miss, including an id whose lookup returned null, falls back to findViewById, and the
        // result is stored for later calls.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {

        /**
         * Starts the screen without extras.
         */
        public final void start(@NotNull Context context) {
            context.startActivity(new Intent(context, CustomMediaMessagesActivity.class));
        }
    }
}
