// Shrunk name of com.mikepenz.fastadapter.adapters.ItemAdapter; extends it. p.a() is items().
package j.m.a.c0;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.List;

public class d<Item extends IItem<? extends RecyclerView.ViewHolder>> extends ItemAdapter<Item> implements g_2<Item> {
    public static final Items p = new Items();

    public static final class Items {
        public <Item extends IItem<? extends RecyclerView.ViewHolder>> d<Item> a() {
            return new d<>();
        }
    }

    @SafeVarargs
    @Override
    public final d<Item> a(Item... items) {
        add(items);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public d<Item> b(List<? extends IItem<? extends RecyclerView.ViewHolder>> items) {
        add((List<Item>) items);
        return this;
    }

    public int b() {
        return getAdapterItemCount();
    }
}
