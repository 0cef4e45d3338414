// Shrunk name of com.mikepenz.fastadapter.FastAdapter; extends it. A.a(adapter) is
// FastAdapter.with(adapter); c_2 is its ViewHolder.
package j.m.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.EventHook;

import java.util.List;

public class c<Item extends IItem<? extends RecyclerView.ViewHolder>> extends FastAdapter<Item> {
    public static final With A = new With();

    public static final class With {
        public <Item extends IItem<? extends RecyclerView.ViewHolder>, A extends IAdapter<Item>> c<Item> a(A adapter) {
            c<Item> fastAdapter = new c<>();
            fastAdapter.addAdapter(0, adapter);
            return fastAdapter;
        }
    }

    public c<Item> a(int order, IAdapter<Item> adapter) {
        addAdapter(order, adapter);
        return this;
    }

    public c<Item> a(EventHook<? extends Item> eventHook) {
        addEventHook(eventHook);
        return this;
    }

    public abstract static class c_2<Item extends IItem<? extends RecyclerView.ViewHolder>> extends FastAdapter.ViewHolder<Item> {
        public c_2(View itemView) {
            super(itemView);
        }

        public abstract void a(Item item, List<Object> payloads);

        public abstract void d(Item item);

        @Override
        public void bindView(Item item, List<Object> payloads) {
            a(item, payloads);
        }

        @Override
        public void unbindView(Item item) {
            d(item);
        }
    }
}
