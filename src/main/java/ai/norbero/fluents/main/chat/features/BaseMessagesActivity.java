package ai.norbero.fluents.main.chat.features;

import ai.norbero.fluents.main.chat.common.data.fixtures.MessagesFixtures;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.model.Message;
import app.ui.helpers.ImageLoader;
import app.ui.helpers.UserPrefs;

import com.stfalcon.chatkit.messages.MessagesListAdapter;

/**
 * A conversation screen: the signed-in user is the sender, and the conversation's messages are
 * shown when the screen starts.
 */
public abstract class BaseMessagesActivity extends AppCompatActivity
        implements MessagesListAdapter.SelectionListener, MessagesListAdapter.OnLoadMoreListener {

    /**
     * A subclass must set this before onStart, which reads it.
     */
    private MessagesListAdapter<Message> messagesAdapter;

    public MessagesListAdapter<Message> getMessagesAdapter() {
        return messagesAdapter;
    }

    public void setMessagesAdapter(MessagesListAdapter<Message> messagesAdapter) {
        this.messagesAdapter = messagesAdapter;
    }

    public String getSenderId() {
        // ChatKit takes the sender id as text: user 42 becomes "42".
        return String.valueOf(UserPrefs.INSTANCE.getUserId());
    }

    public com.stfalcon.chatkit.commons.ImageLoader getImageLoader() {
        return (imageView, url, payload) -> ImageLoader.loadFromContext(this, url, imageView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only an empty list is filled, so coming back to the screen does not add the messages
        // twice.
        if (messagesAdapter.getItemCount() == 0) {
            for (Message message : MessagesFixtures.Companion.getMessages()) {
                // true scrolls the list to each newly added message.
                messagesAdapter.addToStart(message, true);
            }
        }
    }

    /** The whole conversation is shown at the start: there are no older messages to load. */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
    }

    @Override
    public void onSelectionChanged(int count) {
    }

    public abstract void clearViewCache();

    public abstract View findCachedView(int id);
}
