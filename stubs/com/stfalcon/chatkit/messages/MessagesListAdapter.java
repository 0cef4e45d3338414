// Stand-in for chatkit (not served): the conversation's rows, newest first. A long press selects
// a row (when selection is on); showing the oldest row asks the load-more listener for older ones.
package com.stfalcon.chatkit.messages;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike the library's adapter, no date header rows are put between days, so each position is
 * exactly one message.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MessageHolders.IncomingTextMessageViewHolder> {
    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private final Set<MESSAGE> selected = new HashSet<>();
    private SelectionListener selectionListener;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView list;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && list != null) {
            list.scrollToPosition(0);
        }
    }

    public void enableSelectionMode(SelectionListener listener) {
        selectionListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        list = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.viewTypeOf(items.get(position), senderId);
    }

    @NonNull
    @Override
    public MessageHolders.IncomingTextMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holders.create(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull MessageHolders.IncomingTextMessageViewHolder holder, int position) {
        MESSAGE message = items.get(position);
        holder.imageLoader = imageLoader;
        holder.onBind(message);
        holder.itemView.setSelected(selected.contains(message));
        holder.itemView.setOnLongClickListener(view -> {
            if (selectionListener == null) {
                return false;
            }
            if (!selected.remove(message)) {
                selected.add(message);
            }
            view.setSelected(selected.contains(message));
            selectionListener.onSelectionChanged(selected.size());
            return true;
        });
        // The library asks for more from a scroll listener on the list; here the request fires
        // each time the oldest row is bound, so rebinding that row asks again.
        if (position == items.size() - 1 && loadMoreListener != null) {
            loadMoreListener.onLoadMore(items.size() / 20 + 1, items.size());
        }
    }
}
