/*
 * Lets one section of a larger list report changes by its own local positions. Each notify method
 * forwards to the shared SectionNotifier and passes this section along, so the notifier can place
 * the positions in the full list. Subclasses supply the item count and create and bind the holders
 * for their section.
 */
package j.k.a.section;

import android.view.ViewGroup;

import ui.recycler.core.SectionNotifier;
import ui.recycler.core.ViewBinder;

public abstract class SectionAdapter<T extends ViewBinder> {

    public SectionNotifier adapter = null;


    public SectionAdapter(SectionNotifier adapter) {
        this.adapter = adapter;
    }

    public final void notifyItemChanged(int position) {
        adapter.notifySectionItemChanged(this, position);
    }

    public final void notifyAllChanged() {
        // Reports positions 0 through getItemCount()-1 as changed; with zero items the range
        // forwarded is empty.
        notifyRangeChanged(0, getItemCount());
    }

    public final void notifyDataSetChanged() {
        // Unlike the others, this is not tied to this section and goes to the whole adapter.
        adapter.notifyDataSetChanged();
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        adapter.notifySectionItemMoved(this, fromPosition, toPosition);
    }

    public final void notifyRangeInserted(int itemStart, int itemCount) {
        adapter.notifySectionRangeInserted(this, itemStart, itemCount);
    }

    public final void notifyRangeChanged(int itemStart, int itemCount) {
        adapter.notifySectionRangeChanged(this, itemStart, itemCount);
    }

    public final void notifyRangeRemoved(int itemStart, int itemCount) {
        adapter.notifySectionRangeRemoved(this, itemStart, itemCount);
    }

    public final void notifyItemInserted(int position) {
        adapter.notifySectionItemInserted(this, position);
    }

    public final void notifyItemRemoved(int position) {
        adapter.notifySectionItemRemoved(this, position);
    }


    public abstract int getItemCount();
    public abstract T createViewHolder(ViewGroup parent);
    public abstract void bindViewHolder(T holder, int position);
}
