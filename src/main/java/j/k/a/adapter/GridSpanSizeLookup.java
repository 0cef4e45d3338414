/*
 * Makes a sectioned adapter's header and footer positions span a full grid row, while every other
 * position takes one span.
 */
package j.k.a.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public SectionedRecyclerAdapter<?, ?, ?> sectionAdapter = null;
    public GridLayoutManager layoutManager = null;

    public GridSpanSizeLookup(SectionedRecyclerAdapter<?, ?, ?> adapter, GridLayoutManager manager) {
        sectionAdapter = adapter;
        layoutManager = manager;
    }


    @Override public int getSpanSize(int position) {
        // Either check builds the adapter's position tables first if they do not exist yet.
        if( sectionAdapter.isHeader(position) || sectionAdapter.isFooter(position) )
            return layoutManager.getSpanCount();

        return 1;
    }
}
