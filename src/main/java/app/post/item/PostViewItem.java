/*
 * Builds one header row for a FastAdapter list, showing a name, the user's avatar and, for one
 * header only, three action buttons. The item holds just the name and a visible flag. bindView
 * reads both and either collapses the row or restores and fills every view. The ViewHolder keeps
 * the layout's original padding so a collapse can be undone on a later bind.
 */
package app.post.item;

import ai.norbero.fluents.R;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import de.hdodenhof.circleimageview.CircleImageView;

import app.config.Constants.Icon;
import app.ui.helpers.IconLoader;
import app.ui.helpers.ImageLoader;
import app.ui.helpers.UserPrefs;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PostViewItem  extends AbstractItem<PostViewItem.ViewHolder>  {

    @NotNull public final String name;
    /**
     * Read only in bindView, so changing it shows only after the adapter binds this row again.
     */
    public boolean visible;

    public PostViewItem(@NotNull String name) {
        this.name = name;
        this.visible = true;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final void setVisible(boolean value) {
        this.visible = value;
    }


    @Override
    public int getType() {
        // FastAdapter uses this id as the view type, so this item reuses only holders built from
        // its own layout.
        return R.id.post_view_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_post_create_header_line_item;
    }

    @Override
    @NotNull
    public ViewHolder getViewHolder(@NotNull View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(@NotNull ViewHolder holder, @NotNull List<Object> payloads) {
        super.bindView(holder, payloads);

        // The holder is recycled, so the visible branch restores what the hidden branch (or a
        // header without buttons) took away: the views, the buttons and the layout's padding.
        if(!visible){
            // Hidden header: collapse its content and padding
            TextView name = (TextView) holder.itemView.findViewById(R.id.name);
            name.setVisibility(View.GONE);

            CircleImageView avatar = (CircleImageView) holder.itemView.findViewById(R.id.avatar);
            avatar.setVisibility(View.GONE);

            LinearLayout btnLayout = (LinearLayout) holder.itemView.findViewById(R.id.btn_layout);
            btnLayout.setVisibility(View.GONE);

            holder.itemView.setPadding(0, 0, 0, 0);
        } else {

            final Context context = holder.itemView.getContext();

            // Action buttons are only shown for the create-post header
            LinearLayout btnLayout = (LinearLayout) holder.itemView.findViewById(R.id.btn_layout);
            // This is the field name, since the local TextView name is declared further down. Only
            // a header whose text equals the post_create_text string in the current locale gets
            // the buttons; any other title gets GONE.
            btnLayout.setVisibility(name.equals(context.getString(R.string.post_create_text)) ? View.VISIBLE : View.GONE);
            // Puts holder.padding back on all four sides, undoing the zero padding a hidden bind
            // may have left on this recycled view.
            holder.itemView.setPadding(holder.padding, holder.padding, holder.padding, holder.padding);

            TextView name = (TextView) holder.itemView.findViewById(R.id.name);
            name.setVisibility(View.VISIBLE);
            name.setText(this.name);

            // Icons are applied on every visible bind, even when the button row is GONE.
            IconLoader.applyIcon(
                    (TextView) holder.itemView.findViewById(R.id.live_btn),
                    Icon.COMPANION.getVideoIcon(),
                    R.color.red);
            IconLoader.applyIcon(
                    (TextView) holder.itemView.findViewById(R.id.photo_btn),
                    Icon.COMPANION.getGooglePhotosIcon(),
                    R.color.blue);
            IconLoader.applyIcon(
                    (TextView) holder.itemView.findViewById(R.id.checkin_btn),
                    Icon.COMPANION.getMapMarkerPlusIcon(),
                    R.color.quora);

            // The avatar URL is read from preferences on each bind, so a changed avatar appears
            // the next time the row binds.
            final String url = UserPrefs.INSTANCE.getAvatar();
            CircleImageView imageView = (CircleImageView) holder.itemView.findViewById(R.id.avatar);
            imageView.setVisibility(View.VISIBLE);

            ImageLoader.loadFromContext(context, url, imageView);
        }
    }

    /**
     * Nothing is reset here, because each bindView branch sets the visibility of name, avatar and
     * buttons and the padding itself.
     */
    @Override
    public void unbindView(@NotNull ViewHolder holder) {
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /** The layout's padding, the same on every side, for a visible bind to put back. */
        public final int padding;

        public ViewHolder(@NotNull View view) {
            super(view);
            // Read in the constructor, on the freshly inflated layout, before any bind could set
            // the padding to zero.
            padding = view.getPaddingTop();
        }
    }
}
