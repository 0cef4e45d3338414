/*
 * Binds a friend-list row that shows a user's name, type label, location and avatar, plus an add
 * button and a reject button. Row taps, add taps and reject taps all go to one FriendCallback with
 * the adapter position. The add tap also passes the button so the caller can change its state.
 * Both buttons hide on either tap. bind makes the reject button visible again and sets the add
 * button's state from the user's friend status.
 */
package app.ui.holders;

import ai.norbero.fluents.R;
import ai.norbero.fluents.views.FriendButton;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.User;
import app.ui.helpers.GlideRequests;
import app.ui.helpers.ImageLoader;

public class FriendViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "i";
    public Activity activity;
    public ImageView avatarView;
    public TextView nameView;
    public TextView typeView;
    public TextView locationView;
    public FriendButton addButton;
    public TextView rejectButton;

    public FriendViewHolder(View v, FriendCallback callback, Activity activity) {
        super(v);
        this.activity = activity;
        avatarView = v.findViewById(R.id.imageView);
        nameView = v.findViewById(R.id.user_name);
        typeView = v.findViewById(R.id.user_type);
        locationView = v.findViewById(R.id.user_location);
        addButton = v.findViewById(R.id.add_button);
        rejectButton = v.findViewById(R.id.reject_button);
        v.setOnClickListener(view -> {
            // Row taps are dropped while the holder has no adapter position, for example while the
            // row is being removed.
            int position = getAdapterPosition();
            if (callback != null && position != RecyclerView.NO_POSITION) {
                callback.onItemClick(getAdapterPosition(), view);
            }
        });
        // Both buttons are hidden before the callback runs, so a second tap cannot fire while the
        // request is in flight; bind shows them again.
        addButton.setOnClickListener(view -> {
            setButtonsVisibility(View.INVISIBLE);
            if (callback != null) {
                callback.onAddClick(getAdapterPosition(), addButton);
            }
        });
        rejectButton.setOnClickListener(view -> {
            setButtonsVisibility(View.INVISIBLE);
            if (callback != null) {
                callback.onRejectClick(getAdapterPosition());
            }
        });
    }

    /**
     * Sets both buttons to the same visibility in one step; the add and reject handlers both use
     * it.
     */
    private void setButtonsVisibility(int status) {
        addButton.setVisibility(status);
        rejectButton.setVisibility(status);
    }

    @SuppressLint("SetTextI18n")
    public void bind(User user) {
        nameView.setText(user.getName());
        typeView.setText(user.getTypeLabel(activity));
        locationView.setText(user.getLocation());
        // The avatar load is tied to the activity passed to the constructor.
        ImageLoader.loadUrl(GlideRequests.withActivity(activity), user.getAvatarUrl(), avatarView);
        // The add button's look is reset from the user's friend status on every bind, so a
        // recycled row does not keep another user's state.
        addButton.setState(user.getFriendStatus());
        rejectButton.setVisibility(View.VISIBLE);
    }

    public interface FriendCallback {
        void onItemClick(int position, View v);

        void onAddClick(int position, FriendButton addButton);

        void onRejectClick(int position);
    }
}
