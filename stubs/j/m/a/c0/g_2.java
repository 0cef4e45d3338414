// Shrunk name of FastAdapter's item-adapter role (IItemAdapter): add items, add a list.
package j.m.a.c0;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

public interface g_2<Item extends IItem<? extends RecyclerView.ViewHolder>> extends IAdapter<Item> {
    g_2<Item> a(Item... items);

    g_2<Item> b(List<? extends IItem<? extends RecyclerView.ViewHolder>> items);
}
