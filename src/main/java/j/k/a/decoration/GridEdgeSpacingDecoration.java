/*
 * Sets item offsets so grid cells get equal gaps, either including the outer edges or only between
 * cells. The column is the adapter position modulo spanCount, so every item is taken to fill one
 * span.
 */
package j.k.a.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridEdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    // Attributes

    public int spanCount    = 0;
    public int spacing      = 0;
    public boolean inclEdge = false;


    // Constructors

    public GridEdgeSpacingDecoration(int span_count, int spacing, boolean include_edge) {
        this.spanCount  = span_count;
        this.spacing    = spacing;
        this.inclEdge   = include_edge;
    }


    // RecyclerView.ItemDecoration

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column   = position % spanCount;

        if(inclEdge) {
            // Example with spanCount 3, spacing 30 and edges on: left/right come to 30/10, 20/20
            // and 10/30, so every inner gap and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
