/*
 * Adds a bottom gap under all but the final spanCount positions and a right gap after every column
 * but the last, with the column taken from position modulo spanCount.
 */
package j.k.a.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    // Attributes

    public int spanCount = 0;
    public int bottomSpacing = 0;
    public int rightSpacing = 0;


    // Constructors

    public GridSpacingDecoration(int bottom_spacing, int right_spacing, int span_count) {
        spanCount     = span_count;
        bottomSpacing = bottom_spacing;
        rightSpacing  = right_spacing;
    }


    // RecyclerView.ItemDecoration

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with 9 items and 3 spans: positions 0-5 get bottom spacing and 6-8 do not;
        // columns 0 and 1 get right spacing.
        int position = parent.getChildAdapterPosition(view);

            // Add bottom spacing?
        if( position < (parent.getAdapter().getItemCount() - spanCount) )
            outRect.bottom = bottomSpacing;

            // Add right spacing except for last column?
        if( (position % spanCount) < (spanCount - 1)) {
            outRect.right = rightSpacing;
        }
    }
}
