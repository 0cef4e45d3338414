// Shrunk name of FastAdapter's IItem; extends it.
package j.m.a;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

public interface q<VH extends RecyclerView.ViewHolder> extends IItem<VH> {
}
