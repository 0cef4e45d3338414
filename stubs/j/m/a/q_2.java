// Second shrunk name of FastAdapter's IItem; a q, so one item serves lists typed with either.
package j.m.a;

import androidx.recyclerview.widget.RecyclerView;

public interface q_2<VH extends RecyclerView.ViewHolder> extends q<VH> {
}
