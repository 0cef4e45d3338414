/*
 * Shows up to six users in a RecyclerView grid and reports taps as user ids. addUsers appends
 * users, trims the list to MAX_ITEMS and refreshes the whole grid. onCreateViewHolder inflates
 * layoutId into a UserViewHolder, and onBindViewHolder hands that view and its user to bindUser,
 * which fills in the name, type label and avatar and attaches the click handler. The listener is
 * read when a tap happens, not at bind time, so setListener also takes effect for rows already
 * bound.
 */
package app.feed.adapters;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.User;
import app.ui.helpers.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FriendGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cap applied by addUsers: with 4 users held and 5 added the list reaches 9 and is cut to the
     * first 6, so the newest additions are the ones dropped.
     */
    public static final int MAX_ITEMS = 6;

    public static final Companion Companion = new Companion(null);

    /**
     * Row layout used by onCreateViewHolder; it is public and mutable, so a change reaches only
     * holders created afterwards.
     */
    public int layoutId;

    /**
     * Context for resolving each user's type name and for loading avatars in bindUser.
     */
    public final Activity activity;

    public FriendGridListener listener;

    public List<User> users;

    public FriendGridAdapter(@NotNull Activity activity) {
        // A null activity fails here at construction instead of later during binding.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.layoutId = R.layout.view_item_friend_grid_view;
        this.users = new ArrayList<User>();
    }

    public final void addUsers(@Nullable List<User> list) {
        // A null list adds nothing, but the trim and the refresh still run.
        if (list != null) {
            this.users.addAll(list);
        }
        if (this.users.size() > MAX_ITEMS) {
            // subList returns a view over the earlier list, and that view becomes the adapter's
            // list.
            this.users = this.users.subList(0, MAX_ITEMS);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.users.size();
    }

    @NotNull
    public final User getUser(int position) {
        return this.users.get(position);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The cast works because onCreateViewHolder returns a UserViewHolder for every view type;
        // any other holder type would throw ClassCastException.
        View view = ((UserViewHolder) holder).getView();
        User user = this.users.get(position);
        this.bindUser(view, user);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflated = inflater.inflate(this.layoutId, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "inflater.inflate(layoutId, parent, false)");
        return new UserViewHolder(inflated);
    }

    public final void setListener(@NotNull FriendGridListener callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.listener = callback;
    }

    public final void bindUser(@NotNull View v, @NotNull final User user) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(user, "user");
        TextView label = (TextView)v.findViewById(R.id.user_name);
        Intrinsics.checkExpressionValueIsNotNull(label, "v.user_name");
        label.setText(user.getName());
        label = (TextView)v.findViewById(R.id.user_type);
        Intrinsics.checkExpressionValueIsNotNull(label, "v.user_type");
        label.setText(user.getTypeName(this.activity));
        ImageLoader.loadFromContext(this.activity, user.getAvatarUrl(), (ImageView)v.findViewById(R.id.imageView));


        // The listener field is read on each tap, so taps made before setListener is called are
        // dropped.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FriendGridListener callback = listener;
                if (callback != null) {
                    // Reports the user's id rather than the adapter position, so the value does
                    // not depend on where the row sits.
                    callback.onUserSelected(user.getId());
                }

            }
        });
    }

    public final static class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Keeps the row's root view so that onBindViewHolder can pass it to bindUser.
     */
    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final View view;

        @NotNull
        public final View getView() {
            return this.view;
        }

        public UserViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
        }
    }

    /**
     * Receives the id of the tapped user.
     */
    public interface FriendGridListener {
        void onUserSelected(int id);
    }
}
