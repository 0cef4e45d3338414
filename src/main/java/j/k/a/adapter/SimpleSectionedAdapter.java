/*
 * Specializes the sectioned adapter for sections that have a text header and no footer. Each
 * header is inflated from an overridable layout and wrapped in a HeaderViewHolder with an
 * overridable title view id. Its title comes from getSectionTitle. Subclasses still supply the
 * section count, the item counts and the item holders.
 */
package j.k.a.adapter;

import ai.norbero.fluents.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public abstract class SimpleSectionedAdapter<VH extends RecyclerView.ViewHolder>
        extends SectionedRecyclerAdapter<HeaderViewHolder, VH, RecyclerView.ViewHolder>
{

    // SectionedRecyclerAdapter

    @Override
    public void bindHeaderViewHolder(HeaderViewHolder holder, int section) {
        holder.setTitle(getSectionTitle(section));
    }


    @LayoutRes public int getHeaderLayout() {
        return R.layout.slm_header;
    }

    @IdRes public int getTitleViewId() {
        return R.id.title_text;
    }

    public abstract String getSectionTitle(int section);


    @Override
    public HeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false inflates with the parent's layout params but leaves attaching to
        // RecyclerView.
        View itemView = inflater.inflate(getHeaderLayout(), parent, false);

        return new HeaderViewHolder(itemView, getTitleViewId());
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        // This is reached only for footer view types, which no position gets while hasFooter
        // returns false.
        return null;
    }

    @Override
    public void bindFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    public boolean hasFooter(int section) {
        return false;
    }
}
