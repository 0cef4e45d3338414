/*
 * Gson fills the action and the user, and the same object is a FastAdapter row. bindView looks up
 * the name, action and avatar views by id on every bind, because the holder keeps no view
 * references. The action text is shown as it arrives from the backend, with no mapping to a label.
 */
package app.model;

import ai.norbero.fluents.R;
import ai.norbero.fluents.views.CircularImageView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.ImageLoader;

import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A user who liked or shared a post, and that user's row in the reactions list.
 */
public class ReactionUser extends AbstractItem<ReactionUser.ViewHolder> {
    /** "like" or "share". */
    @SerializedName("action")
    public String action;

    @SerializedName("user")
    public User user;

    public String getAction() {
        return action;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int getType() {
        // The row kind FastAdapter uses for reaction rows.
        return R.id.reaction_user_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_item_reaction_user;
    }

    @NotNull
    @Override
    public ViewHolder getViewHolder(@NotNull View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(@NotNull ViewHolder holder, @NotNull List<Object> payloads) {
        // The base item's binding runs before the row's own views are filled.
        super.bindView(holder, payloads);
        ((TextView) holder.itemView.findViewById(R.id.user_name)).setText(user.getName());
        ((TextView) holder.itemView.findViewById(R.id.user_type)).setText(action);
        // user must be non-null by this point, since getName and getAvatar are called on it, and
        // the layout's avatar view must be a CircularImageView for the cast to succeed.
        ImageLoader.loadFromContext(holder.itemView.getContext(), user.getAvatar(),
                (CircularImageView) holder.itemView.findViewById(R.id.user_avatar));
    }

    /**
     * A bare holder, because the item does all of its binding in bindView.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
