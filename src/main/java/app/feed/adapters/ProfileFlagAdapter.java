/*
 * Adapter that shows User entries as profile cards and passes a showDetails flag to the holder on
 * each bind. Rows are UserViewHolders created with the shared click callback and activity.
 * setUsers adopts the caller's list by reference, and addUsers appends to whichever list is
 * currently held, so after setUsers the two share one list. Both methods redraw every row, even
 * for null input.
 */
package app.feed.adapters;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holders.UserViewHolder;
import app.model.User;

import java.util.ArrayList;
import java.util.List;

public class ProfileFlagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "h";
    public UserViewHolder.Callback clickListener;

    public List<User> users;

    /**
     * Read on every bind, so after changing it call notifyDataSetChanged for rows already on
     * screen to pick up the new value.
     */
    public boolean showDetails = false;
    public Activity activity;

    public ProfileFlagAdapter(Activity activity) {
        users = new ArrayList<>();
        this.activity = activity;
    }

    public void setClickListener(UserViewHolder.Callback listener) {
        clickListener = listener;
    }

    public void addUsers(List<User> items) {
        // Null input adds nothing but still triggers a full redraw.
        if (items != null) {
            users.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setUsers(List<User> items) {
        if (items != null) {
            // The adapter adopts the caller's list, so later addUsers calls also grow the caller's
            // list.
            users = items;
        }
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return users.size();
    }

    public User getUser(int position) {
        return users.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        User user = users.get(position);
        ((UserViewHolder) holder).bindData(user, showDetails);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new UserViewHolder(inflater.inflate(R.layout.view_item_profile_cardview, parent, false),
                clickListener, activity);
    }

    public void onItemChanged(int position) {
    }
}
