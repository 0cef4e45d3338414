/*
 * Adapter that keeps its own list of name strings and inflates a user-list row for each position,
 * giving every row holder the shared click callback and activity. setNames replaces the whole list
 * and redraws every row, while onItemChanged redraws a single row. Set the callback before rows
 * are created, because each holder receives it only once, at creation.
 */
package app.feed.adapters;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holders.UserViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "j";
    public UserViewHolder.Callback clickListener;

    public List<String> names;

    public Activity activity;

    public NameListAdapter(Activity activity) {
        names = new ArrayList<>();
        this.activity = activity;
    }

    public void setClickListener(UserViewHolder.Callback listener) {
        clickListener = listener;
    }

    /**
     * Clears and then copies, so later edits to the caller's list do not reach the adapter;
     * passing null makes ArrayList.addAll throw after the list has already been cleared.
     */
    public void setNames(List<String> items) {
        names.clear();
        names.addAll(items);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return names.size();
    }

    public String getName(int position) {
        return names.get(position);
    }

    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new UserViewHolder(inflater.inflate(R.layout.user_item_list_view, parent, false),
                clickListener, activity);
    }
}
