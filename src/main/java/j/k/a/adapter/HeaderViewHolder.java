/*
 * Holds a header row view and the TextView found in it by the given id, which setTitle writes
 * into.
 */
package j.k.a.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.IdRes;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    // Properties

    public TextView titleView = null;


    // Constructors

    public HeaderViewHolder(View itemView, @IdRes int id) {
        super(itemView);

        // If the id is not in the view, titleView is null and setTitle throws
        // NullPointerException.
        titleView = (TextView)itemView.findViewById(id);
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }
}
