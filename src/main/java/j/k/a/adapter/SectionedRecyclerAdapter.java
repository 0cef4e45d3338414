/*
 * Flattens sections into one RecyclerView list, where each section gives a header, then its items,
 * then an optional footer. rebuild asks the subclass for its section and item counts and fills
 * four parallel arrays indexed by adapter position. These arrays record each position's section,
 * its item index and whether it is a header or footer. The view type, create and bind calls read
 * these arrays and hand off to the subclass's header, item or footer hooks. The arrays are rebuilt
 * on attach, lazily on first lookup, and by a registered observer when the data changes.
 */
package j.k.a.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Item types from getSectionItemType must differ from these values, because isHeaderType and
     * isFooterType compare view types against them directly.
     */
    public static final int TYPE_HEADER = -1;
    public static final int TYPE_FOOTER = -2;
    public static final int TYPE_ITEM   = -3;

    /**
     * Each array is itemCount long, and index i describes adapter position i; for a header or
     * footer, itemIndexes holds 0.
     */
    public int[]       sectionIndexes = null;
    public int[]       itemIndexes    = null;
    public boolean[]   isHeaderFlags  = null;
    public boolean[]   isFooterFlags  = null;
    /**
     * This is the total from the last rebuild, and getItemCount returns it without recounting
     * until another rebuild runs.
     */
    public int         itemCount      = 0;

    public abstract int getSectionCount();
    public abstract int getSectionItemCount(int section);
    public abstract boolean hasFooter(int section);

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);
    public abstract void bindItemViewHolder(VH holder, int section, int i);

    public abstract F createFooterViewHolder(ViewGroup parent, int viewType);
    public abstract void bindFooterViewHolder(F holder, int section);

    public abstract H createHeaderViewHolder(ViewGroup parent, int viewType);
    public abstract void bindHeaderViewHolder(H holder, int section);


    public SectionedRecyclerAdapter() {
        // Lets notifyDataSetChanged and the range insert and remove notifications rebuild the
        // position tables.
        registerAdapterDataObserver(new SectionDataObserver());
    }


    public int getSectionItemType(int section, int i) {
        return TYPE_ITEM;
    }

    public int getHeaderViewType(int section) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int section) {
        return TYPE_FOOTER;
    }

    public boolean isHeaderType(int view_type) {
        return view_type == TYPE_HEADER;
    }

    public boolean isFooterType(int view_type) {
        return view_type == TYPE_FOOTER;
    }

    /**
     * Builds the tables on first use; position must lie in 0..itemCount-1 or the array access
     * throws.
     */
    public boolean isHeader(int position) {
        if(isHeaderFlags == null)
            rebuild();

        return isHeaderFlags[position];
    }

    public boolean isFooter(int position) {
        if(isFooterFlags == null)
            rebuild();

        return isFooterFlags[position];
    }

        //------------------
        // RecyclerView.Adapter

    @Override
    public int getItemViewType(int i) {
        // One null test is enough, since allocate creates all four arrays together.
        if(sectionIndexes == null)
            rebuild();

        int section = sectionIndexes[i];
        int item    = itemIndexes[i];

        if(isHeader(i))
            return getHeaderViewType(section);
        if(isFooter(i))
            return getFooterViewType(section);

        return getSectionItemType(section, item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        rebuild();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The tables are assumed to exist here, as onAttachedToRecyclerView and getItemViewType
        // both build them.
        int section = sectionIndexes[i];
        int item    = itemIndexes[i];

        // The casts are unchecked, so each holder must be of the class its create hook returned
        // for that view type.
        if(isHeader(i))
            bindHeaderViewHolder((H) holder, section);
        else if(isFooter(i))
            bindFooterViewHolder((F) holder, section);
        else
            bindItemViewHolder((VH) holder, section, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Dispatch goes by view type alone, so isHeaderType and isFooterType must agree with
        // getHeaderViewType and getFooterViewType.
        if(isHeaderType(viewType))
            return createHeaderViewHolder(parent, viewType);
        if(isFooterType(viewType))
            return createFooterViewHolder(parent, viewType);

        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }


        //------------
        // Private

    private int countItems() {
        // Example: sections of 3 and 0 items, only the first with a footer, give (1+3+1)+(1+0+0)=6
        // positions; an empty section still gets its header.
        int section_count = getSectionCount();
        int itemCount     = 0;

        for (int sec = 0; sec < section_count; sec++)
            itemCount += 1 + getSectionItemCount(sec) + (hasFooter(sec) ? 1 : 0);

        return itemCount;
    }

    /**
     * The count must come first because allocate sizes the arrays from it, and buildIndexes fills
     * them in the same order that countItems counted.
     */
    private void rebuild() {
        itemCount = countItems();
        allocate(itemCount);
        buildIndexes();
    }


    private void allocate(int item_count)
    {
        sectionIndexes = new int[item_count];
        itemIndexes    = new int[item_count];
        isHeaderFlags  = new boolean[item_count];
        isFooterFlags  = new boolean[item_count];
    }


        //------------
        // Private

    private void buildIndexes() {
        int section_count = getSectionCount();
        int i=0;

        for(int sec=0;sec<section_count;sec++) {
            // Trace for a section of 2 items with a footer followed by a section of 1 item without
            // one: 0 header s0, 1-2 items 0-1, 3 footer s0, 4 header s1, 5 item 0.
            storePosition(i++, true, false, sec, 0);

            // getSectionItemCount is asked again on every pass and must return what countItems
            // saw, or i would run past the array end.
            for(int item=0; item < getSectionItemCount(sec); item++)
                storePosition(i++, false, false, sec, item);

            if(hasFooter(sec))
                storePosition(i++, false, true, sec, 0);
        }
    }

    private void storePosition(int i, boolean is_header, boolean is_footer, int section, int item)
    {
        isHeaderFlags[i] = is_header;
        isFooterFlags[i] = is_footer;
        sectionIndexes[i] = section;
        itemIndexes[i] = item;
    }


    /**
     * Each covered notification rebuilds every table and ignores the range arguments;
     * range-changed and moved callbacks are not overridden and leave the tables as they are.
     */
    public class SectionDataObserver extends RecyclerView.AdapterDataObserver {

        public SectionDataObserver() {
            super();
        }

            // RecyclerView.AdapterDataObserver

        @Override public void onChanged() {
            rebuild();
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
        }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuild();
        }
    }
}
