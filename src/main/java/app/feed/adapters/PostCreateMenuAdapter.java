/*
 * Renders a fixed list of post-creation menu entries, each a tinted icon with a text label, and
 * reports taps with the entry's text and index. The constructor stores the list as given, and
 * nothing in the adapter adds or removes entries. onCreateViewHolder inflates layoutId into an
 * ImageViewHolder, and onBindViewHolder passes the view and its MenuItem to bindItem, which draws
 * the icon, sets the label and wires the click. MenuItem is a value type compared on all three
 * fields, which matters because the index reported on a tap is found by equality.
 */
package app.feed.adapters;

import ai.norbero.fluents.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.IconLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostCreateMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at click time; while it is null, taps are ignored.
     */
    public PostMenuListener listener;

    public final Context context;

    /**
     * Row layout; changing it affects only holders created afterwards.
     */
    public int layoutId;

    @NotNull
    public final List<MenuItem> items;

    public final void setListener(@NotNull PostMenuListener callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.listener = callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @NotNull
    public final PostCreateMenuAdapter.MenuItem getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Relies on onCreateViewHolder returning an ImageViewHolder for every view type; any other
        // holder would throw ClassCastException.
        View view = ((PostCreateMenuAdapter.ImageViewHolder) holder).getView();
        PostCreateMenuAdapter.MenuItem item = this.items.get(position);
        this.bindItem(view, item);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflated = inflater.inflate(this.layoutId, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "inflater.inflate(layoutId, parent, false)");
        return new PostCreateMenuAdapter.ImageViewHolder(inflated);
    }

    public final void bindItem(@NotNull View v, @NotNull final PostCreateMenuAdapter.MenuItem item) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(item, "item");
        CircleImageView iconView = (CircleImageView)v.findViewById(R.id.image_icon);
        // getUrl returns the IconValue that IconLoader draws.
        IconValue icon = item.getUrl();
        // A colour resource id, not a colour value; ContextCompat.getColor resolves it below, and
        // an id that is not a colour resource makes that call throw.
        int colorRes = item.getColor();
        iconView.setImageDrawable(IconLoader.loadIcon(this.context, icon, ContextCompat.getColor(this.context, colorRes)));
        TextView label = (TextView)v.findViewById(R.id.textView);
        Intrinsics.checkExpressionValueIsNotNull(label, "v.textView");
        label.setText(item.getText());
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PostCreateMenuAdapter.PostMenuListener callback = listener;
                if (callback != null) {
                    // The index is looked up with indexOf when the tap happens rather than
                    // captured at bind time, so it is the first equal entry: if two entries share
                    // icon, text and colour, both report the lower index.
                    callback.onItemClick(item.getText(), PostCreateMenuAdapter.this.getItems().indexOf(item));
                }

            }
        });
    }

    @NotNull
    public final List<PostCreateMenuAdapter.MenuItem> getItems() {
        return this.items;
    }

    /**
     * Both arguments are checked for null, and the caller's list is stored by reference, so later
     * changes to it are shown only after the adapter is notified.
     */
    public PostCreateMenuAdapter(@NotNull Context context, @NotNull List<PostCreateMenuAdapter.MenuItem> items) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.context = context;
        this.items = items;
        this.layoutId = R.layout.post_create_menu_item;
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final View view;

        @NotNull
        public final View getView() {
            return this.view;
        }

        public ImageViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
        }
    }

    /**
     * Value holder for one menu entry: an icon, optional text and a colour resource id, with
     * equality, hashing and toString built from all three.
     */
    public static final class MenuItem {
        @NotNull
        public IconValue url;
        @Nullable
        public String text;
        public int color;

        public final void setUrl(@NotNull IconValue value) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            this.url = value;
        }

        public final int getColor() {
            return this.color;
        }

        @Nullable
        public final String getText() {
            return this.text;
        }

        @NotNull
        public final IconValue getUrl() {
            return this.url;
        }

        public final void setText(@Nullable String value) {
            this.text = value;
        }

        public final void setColor(int value) {
            this.color = value;
        }

        // Copies the item, taking the current value for each field whose bit is set in the mask
        public static PostCreateMenuAdapter.MenuItem copy$default(PostCreateMenuAdapter.MenuItem item, IconValue url, String text, int color, int mask, Object marker) {
            // Worked example: mask 5 (bits 1 and 4) takes url and color from item and keeps the
            // passed text; mask 0 uses all three passed values unchanged.
            if ((mask & 1) != 0) {
                url = item.url;
            }

            if ((mask & 2) != 0) {
                text = item.text;
            }

            if ((mask & 4) != 0) {
                color = item.color;
            }

            return item.copy(url, text, color);
        }

        @NotNull
        public final PostCreateMenuAdapter.MenuItem copy(@NotNull IconValue url, @Nullable String text, int color) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            return new PostCreateMenuAdapter.MenuItem(url, text, color);
        }

        /**
         * component1 to component3 return url, text and color in declaration order, for positional
         * destructuring.
         */
        @NotNull
        public final IconValue component1() {
            return this.url;
        }

        @Nullable
        public final String component2() {
            return this.text;
        }

        public final int component3() {
            return this.color;
        }

        @Override
        public String toString() {
            return "MenuItem(url=" + this.url + ", text=" + this.text + ", color=" + this.color + ")";
        }

        @Override
        public int hashCode() {
            IconValue icon = this.url;
            // Computes (url hash * 31 + text hash) * 31 + color hash, counting 0 for a null url or
            // text; for field hashes 1, 2 and 3 that gives (31 + 2) * 31 + 3 = 1026, and items
            // equal under equals always hash alike.
            int result = (icon != null ? icon.hashCode() : 0) * 31;
            String label = this.text;
            return (result + (label != null ? label.hashCode() : 0)) * 31 + Integer.hashCode(this.color);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // The same instance is equal at once; otherwise only another MenuItem with equal url
            // and text (two nulls count as equal) and the same colour matches.
            if (this != other) {
                if (other instanceof PostCreateMenuAdapter.MenuItem) {
                    PostCreateMenuAdapter.MenuItem item = (PostCreateMenuAdapter.MenuItem)other;
                    if (Intrinsics.areEqual(this.url, item.url) && Intrinsics.areEqual(this.text, item.text) && this.color == item.color) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        public MenuItem(@NotNull IconValue url, @Nullable String text, int color) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            this.url = url;
            this.text = text;
            this.color = color;
        }
    }

    /**
     * Receives the tapped entry's text, which may be null, and its index in items.
     */
    public interface PostMenuListener {
        void onItemClick(@Nullable String text, int position);
    }
}
