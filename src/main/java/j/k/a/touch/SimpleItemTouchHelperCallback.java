package j.k.a.touch;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import f.a0.b.m_2;

/**
 * Forwards moves and dismissals to the listener and fades swiped items.
 */
public class SimpleItemTouchHelperCallback extends m_2.f_2 {
    // Statics

    public final static float FULL_ALPHA = 1f;


    // Attributes

    public final ItemMoveListener listener;


    // Constructors

    public SimpleItemTouchHelperCallback(ItemMoveListener listener) {
        this.listener = listener;
    }


    // ItemTouchHelper

    @TargetApi(11)
    @Override
    public void a(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.a(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            // Fade the item out while it is swiped
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            float alpha = FULL_ALPHA - Math.abs(dX) / (float) itemView.getWidth();
            itemView.setAlpha(alpha);
        }
    }

    @Override public boolean b(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Moves only between rows of the same view type, so items never swap with headers.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        int fromHolderPos = source.getAdapterPosition();
        int toHolderPos   = target.getAdapterPosition();

        // Always reports a move and returns true; the listener must reorder its data to match.
        listener.onItemMove(fromHolderPos, toHolderPos);
        return true;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public int c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags  = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;

        return m_2.f_2.d(dragFlags, swipeFlags);
    }

    @Override
    public void b(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any state other than idle
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Cast fails unless the holder implements DraggableViewHolder.
            DraggableViewHolder draggable = (DraggableViewHolder) viewHolder;

            draggable.onItemSelected();
        }
        super.a(viewHolder, actionState);
    }

    @TargetApi(11)
    @Override
    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.a(recyclerView, viewHolder);

        // Restores full opacity after a partial swipe fade, so recycled views are not left faded.
        viewHolder.itemView.setAlpha(FULL_ALPHA);

        DraggableViewHolder draggable = (DraggableViewHolder) viewHolder;
        draggable.onItemClear();
    }
}
