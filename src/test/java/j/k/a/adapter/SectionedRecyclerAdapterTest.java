/*
 * Checks that SectionedRecyclerAdapter recounts its rows when told of a range insert or remove.
 * The anonymous subclass reads its sections from the sizes list and has no footers, so each
 * section takes one header row plus its items. The view-holder methods return null and are never
 * used, because only counts and isHeader are checked.
 */
package j.k.a.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sectioned list recounts its rows on a range insert or remove, as on a whole-list change. */
@RunWith(RobolectricTestRunner.class)
public class SectionedRecyclerAdapterTest {

    @Test
    public void rangeInsertAndRemoveRecountTheRows() {
        // One section of two items gives a header plus 2, which is 3 rows.
        List<Integer> sizes = new ArrayList<>(List.of(2));
        SectionedRecyclerAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> adapter =
                new SectionedRecyclerAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {
            @Override public int getSectionCount() { return sizes.size(); }
            @Override public int getSectionItemCount(int section) { return sizes.get(section); }
            @Override public boolean hasFooter(int section) { return false; }
            @Override public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) { return null; }
            @Override public void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int i) { }
            @Override public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) { return null; }
            @Override public void bindFooterViewHolder(RecyclerView.ViewHolder holder, int section) { }
            @Override public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) { return null; }
            @Override public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) { }
        };
        // The count is taken after a whole-list change, as the range notifications below are
        // expected to match.
        adapter.notifyDataSetChanged();
        assertEquals(3, adapter.getItemCount());

        sizes.add(1);
        // The new section of one item adds a header plus 1, at positions 3 and 4, so the total is
        // 5 and position 3 is its header.
        adapter.notifyItemRangeInserted(3, 2);
        assertEquals(5, adapter.getItemCount());
        assertTrue(adapter.isHeader(3));

        sizes.remove(0);
        // Dropping the first section removes its 3 rows, so the remaining section's header moves
        // to 0 and the total is 2.
        adapter.notifyItemRangeRemoved(0, 3);
        assertEquals(2, adapter.getItemCount());
        assertTrue(adapter.isHeader(0));
    }
}
