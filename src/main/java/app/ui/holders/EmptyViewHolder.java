package app.ui.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that binds no data.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adds no click handling or view lookups.
     */
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
