/*
 * Lists conversations in a RecyclerView backed by the dialogs field. onCreate sets up the list and
 * asks the presenter to load. refreshDialogs then fills the list from MessagesFixtures and hides
 * the progress bar. Each row reuses a chat message view holder: the holder binds the
 * conversation's last message, and the name and avatar are set here. Clicks on a row or its avatar
 * go to onItemClick, which opens the media messages screen whichever conversation was clicked.
 */
package ai.norbero.fluents.main.chat.features;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.base.BaseActivity;
import ai.norbero.fluents.main.chat.common.data.fixtures.MessagesFixtures;
import ai.norbero.fluents.main.chat.features.media.CustomMediaMessagesActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.holders.messages.CustomIncomingTextMessageViewHolder;
import app.chat.list.DialogsPresenter;
import app.chat.list.DialogsView;
import app.chat.model.Dialog;
import app.model.SimpleValue;
import app.ui.helpers.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list: each conversation's name and last message, its author's avatar and
 * whether they are online. A click on a conversation or its avatar opens the conversation.
 */
public class CustomHolderDialogsActivity extends BaseActivity<DialogsView, DialogsPresenter> implements DialogsView {

    /**
     * The adapter reads this list directly, so every change must be followed by a notify call for
     * the rows to update.
     */
    private final List<Dialog> dialogs = new ArrayList<>();
    private final RecyclerView.Adapter<CustomIncomingTextMessageViewHolder> adapter =
            new RecyclerView.Adapter<CustomIncomingTextMessageViewHolder>() {
                @NonNull
                @Override
                public CustomIncomingTextMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_custom_incoming_text_message, parent, false);
                    // The payload is stored in the row's tag so onBindViewHolder can reach it
                    // again and give it an avatar listener for the bound conversation.
                    CustomIncomingTextMessageViewHolder.Payload payload = new CustomIncomingTextMessageViewHolder.Payload();
                    view.setTag(payload);
                    return new CustomIncomingTextMessageViewHolder(view, payload);
                }

                @Override
                public void onBindViewHolder(@NonNull CustomIncomingTextMessageViewHolder holder, int position) {
                    // Listeners are set on every bind because rows are recycled; set only once,
                    // they would keep the conversation first bound to the row.
                    Dialog dialog = dialogs.get(position);
                    View row = holder.itemView;
                    ((CustomIncomingTextMessageViewHolder.Payload) row.getTag())
                            .setAvatarClickListener(() -> onItemClick(dialog.getId(), row));
                    // The holder shows the last message; the conversation's name and photo come
                    // from the Dialog itself.
                    holder.onBind(dialog.getLastMessage());
                    ((TextView) row.findViewById(R.id.dialogName)).setText(dialog.getDialogName());
                    ImageLoader.loadFromContext(row.getContext(), dialog.getDialogPhoto(), row.findViewById(R.id.messageUserAvatar));
                    row.setOnClickListener(view -> onItemClick(dialog.getId(), view));
                }

                @Override
                public int getItemCount() {
                    return dialogs.size();
                }
            };

    public static void open(Context context) {
        context.startActivity(new Intent(context, CustomHolderDialogsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_holder_dialogs);
        RecyclerView list = findViewById(R.id.dialogsList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        presenter.loadDialogs();
    }

    @NonNull
    @Override
    public DialogsPresenter createPresenter() {
        // BaseActivity calls this only when presenter is null, so in practice a new presenter is
        // made here.
        return presenter == null ? new DialogsPresenter(this) : presenter;
    }

    @Override
    public void setLoading(boolean loading) {
        // Toggles the screen's progress bar; refreshDialogs turns it off once the list is filled.
        findViewById(R.id.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearDialogs() {
        dialogs.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDialogs(List<SimpleValue> dialogs) {
    }

    @Override
    public void refreshDialogs() {
        // clearDialogs already notifies the adapter. The second notify below shows the newly added
        // conversations.
        clearDialogs();
        dialogs.addAll(MessagesFixtures.Companion.getDialogs());
        adapter.notifyDataSetChanged();
        setLoading(false);
    }

    @Override
    public void onItemClick(String id, View view) {
        CustomMediaMessagesActivity.Companion.start(this);
    }

    @Override
    public void onItemLongClick(String id, View view) {
    }
}
