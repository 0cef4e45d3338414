/*
 * A fast-adapter list row with no bound data: it names its view type by a resource id, inflates
 * the type filter layout and wraps the view in a plain holder.
 */
package app.post.item;

import ai.norbero.fluents.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import org.jetbrains.annotations.NotNull;

/**
 * The gig tab's filter row: a chip for each type of the fluent's gigs.
 */
public final class TypeFilterItem extends AbstractItem<TypeFilterItem.ViewHolder> {

    @Override
    public int getType() {
        // The adapter sorts rows into view types by this id, so holders made for this layout are
        // not reused for other item kinds.
        return R.id.type_filter_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_item_type_filter;
    }

    @Override
    @NotNull
    public ViewHolder getViewHolder(@NotNull View v) {
        return new ViewHolder(v);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
