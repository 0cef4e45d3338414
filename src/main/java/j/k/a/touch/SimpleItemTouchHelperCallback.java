/*
 * Drives ItemTouchHelper so that long-press drags move items up or down and horizontal swipes
 * dismiss them. Both actions are passed to an ItemMoveListener by adapter position. During a swipe
 * the row fades as it slides, and selecting or clearing a row notifies its holder, which must
 * implement DraggableViewHolder. Drags between holders of different view types are refused.
 */
package j.k.a.touch;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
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
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            // Fade the item out while it is swiped
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            // Alpha falls linearly with distance: on a 400 px row, dX of -100 gives 1 - 100/400 =
            // 0.75, and a full-width swipe reaches 0.
            float alpha = FULL_ALPHA - Math.abs(dX) / (float) itemView.getWidth();
            itemView.setAlpha(alpha);
        }
    }

    @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Keeps a drag within one view type, so a row cannot be dropped onto a row of another
        // type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        int fromHolderPos = source.getAdapterPosition();
        int toHolderPos   = target.getAdapterPosition();

        // Returning true tells ItemTouchHelper the move was made, so the listener has to move its
        // data and notify the adapter.
        listener.onItemMove(fromHolderPos, toHolderPos);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags  = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any state other than idle
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Throws ClassCastException if the holder does not implement DraggableViewHolder.
            DraggableViewHolder draggable = (DraggableViewHolder) viewHolder;

            draggable.onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @TargetApi(11)
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Puts back the full opacity that onChildDraw lowered, because holders are recycled for
        // other rows.
        viewHolder.itemView.setAlpha(FULL_ALPHA);

        DraggableViewHolder draggable = (DraggableViewHolder) viewHolder;
        draggable.onItemClear();
    }
}
