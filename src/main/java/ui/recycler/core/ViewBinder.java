package ui.recycler.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a section: the holder a SectionAdapter creates and binds. */
public abstract class ViewBinder extends RecyclerView.ViewHolder {
    /**
     * RecyclerView.ViewHolder throws on a null itemView, so every row needs one.
     */
    public ViewBinder(View itemView) {
        super(itemView);
    }
}
