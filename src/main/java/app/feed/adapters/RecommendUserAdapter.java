/*
 * Adapter for recommended-user cards built from FriendViewHolder, each created with the shared
 * friend callback and activity. The adapter owns its ArrayList and only ever copies entries into
 * it. prependUsers puts new users at the top and marks each of them with the follow-me action
 * type, while plain appends leave the users as they are. setUsers clears and refills the list.
 */
package app.feed.adapters;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.ActionType;
import app.ui.holders.FriendViewHolder;
import app.model.User;

import java.util.ArrayList;
import java.util.List;

public class RecommendUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "e";
    public FriendViewHolder.FriendCallback clickListener;

    public ArrayList<User> users;
    public Activity activity;

    public RecommendUserAdapter(Activity activity) {
        users = new ArrayList<>();
        this.activity = activity;
    }

    public void onItemChanged(int position) {
    }

    public void setClickListener(FriendViewHolder.FriendCallback listener) {
        clickListener = listener;
    }

    /**
     * With prepend, every incoming User object is changed in place before insertion, so the
     * caller's objects carry the new action type too. Null input returns without any redraw,
     * unlike setUsers.
     */
    public void addUsers(List<User> items, boolean prepend) {
        if (items != null) {
            if (prepend) {
                for (User user : items) {
                    user.setActionType(ActionType.USER_FOLLOW_ME.ordinal());
                }
                // Inserting at index 0 keeps the incoming order: prepending [A, B] to [C] gives
                // [A, B, C].
                users.addAll(0, items);
            } else  {
                users.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify by itself; setUsers follows it with a full redraw, but direct callers must
     * notify.
     */
    public void clear() {
        users.clear();
    }

    public void prependUsers(List<User> items) {
        addUsers(items, true);
    }

    /**
     * Copies into the adapter's own list, so unlike the profile adapters a null argument leaves
     * the list empty rather than keeping the old entries.
     */
    public void setUsers(List<User> items) {
        clear();
        if (items != null) {
            users.addAll(items);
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
        ((FriendViewHolder) holder).bind(user);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new FriendViewHolder(inflater.inflate(R.layout.view_item_recommend_user_cardview, parent, false),
                clickListener, activity);
    }
}
