/*
 * RecyclerView adapter that shows a list of strings as labelled rows through HistoryViewHolder,
 * each row receiving the shared history callback. The list and the callback are fixed by the
 * constructor, and the list is kept by reference rather than copied. The row layout defaults to
 * Android's built-in single-choice list item, and it can be replaced through layoutId before any
 * rows are created.
 */
package app.feed.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holders.HistoryViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public class StringChoiceAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

    @NotNull
    public List<String> items;
    @NotNull
    public final HistoryViewHolder.HistoryCallback callback;
    /**
     * Read only in onCreateViewHolder; any replacement layout has to suit HistoryViewHolder, and
     * changing it affects only rows created afterwards.
     */
    public int layoutId;

    @NotNull
    public final String getItem(int position) {
        return items.get(position);
    }

    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(@NotNull HistoryViewHolder holder, int position) {
        // Each bind sets only the label text; the callback was given to the holder at creation.
        holder.bindLabel(getItem(position));
    }

    // Default-argument constructor: an empty list is used when the list's mask bit is set
    public StringChoiceAdapter(List<String> itemsList, HistoryViewHolder.HistoryCallback callback, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? new ArrayList<String>() : itemsList, callback);
    }

    @NotNull
    public HistoryViewHolder.HistoryCallback getCallback() {
        return this.callback;
    }

    @NotNull
    public HistoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HistoryViewHolder(inflater.inflate(this.layoutId, parent, false), this.getCallback());
    }

    public StringChoiceAdapter(@NotNull List<String> itemsList, @NotNull HistoryViewHolder.HistoryCallback callback) {
        super();
        this.items = itemsList;
        this.callback = callback;
        // Android's built-in single-choice row, which shows the text next to a radio button.
        this.layoutId = android.R.layout.simple_list_item_single_choice;
    }
}
