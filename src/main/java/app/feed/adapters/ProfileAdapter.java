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

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "g";
    public UserViewHolder.UserCallback clickListener;

    public List<User> users;

    public Activity activity;

    public ProfileAdapter(Activity activity) {
        users = new ArrayList<>();
        this.activity = activity;
    }

    public void setClickListener(UserViewHolder.UserCallback listener) {
        clickListener = listener;
    }

    /**
     * A null list adds nothing, but the full refresh still runs.
     */
    public void addUsers(List<User> items) {
        if (items != null) {
            users.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * The given list replaces the adapter's list by reference, and later addUsers calls write into
     * the caller's list. A null list keeps the current users.
     */
    public void setUsers(List<User> items) {
        if (items != null) {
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
        ((UserViewHolder) holder).bind(user);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new UserViewHolder(inflater.inflate(R.layout.view_item_profile_cardview, parent, false),
                clickListener, activity);
    }
    /**
     * This method is empty, so a changed item is redrawn only after another notify call.
     */
    public void onItemChanged(int position) {
    }
}
