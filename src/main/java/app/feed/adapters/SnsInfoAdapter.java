/*
 * Adapter for a profile's social-account rows, each a SocialViewHolder built with the shared
 * callback, the activity and the current editable flag. setItems adopts the caller's list by
 * reference, and getItems hands back that same live list. onItemChanged redraws a single row. Set
 * editable and the callback before rows are created, because each holder receives both only at
 * creation.
 */
package app.feed.adapters;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holders.SocialViewHolder;
import app.model.SocialAccount;

import java.util.ArrayList;
import java.util.List;

public class SnsInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "i";
    public SocialViewHolder.SocialCallback clickListener;

    public List<SocialAccount> items;
    /**
     * Copied into each holder when it is created, so changing it later affects only holders
     * created afterwards and not rows already on screen.
     */
    public boolean editable;

    public Activity activity;

    public SnsInfoAdapter(Activity activity) {
        items = new ArrayList<>();
        this.activity = activity;
    }

    public void setClickListener(SocialViewHolder.SocialCallback listener) {
        clickListener = listener;
    }

    public void setItems(List<SocialAccount> items) {
        if (items != null) {
            // Null keeps the current list but still redraws every row.
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return items.size();
    }

    public SocialAccount getItem(int position) {
        return items.get(position);
    }

    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }


    public boolean isEditable() {
        return editable;
    }

    /**
     * Returns the live list, so changes made through it show only after a notify call.
     */
    public List<SocialAccount> getItems() {
        return items;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SocialAccount item = items.get(position);
        ((SocialViewHolder) holder).bind(item);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The editable value is captured per holder at this point.
        return new SocialViewHolder(inflater.inflate(R.layout.view_profile_sns_info, parent, false),
                clickListener, activity, editable);
    }

    public void setEditable(boolean isEditable) {
        editable = isEditable;
    }
}
