// Shrunk name of com.mikepenz.fastadapter.listeners.ClickEventHook; extends it.
package j.m.a.k0;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.List;

public abstract class a<Item extends IItem<? extends RecyclerView.ViewHolder>> extends ClickEventHook<Item> {
    public abstract void a(View v, int position, j.m.a.c<Item> fastAdapter, Item item);

    public View a(RecyclerView.ViewHolder viewHolder) {
        return super.onBind(viewHolder);
    }

    public List<View> b(RecyclerView.ViewHolder viewHolder) {
        return super.onBindMany(viewHolder);
    }

    @Override
    public void onClick(@NonNull View v, int position, @NonNull FastAdapter<Item> fastAdapter, @NonNull Item item) {
        a(v, position, (j.m.a.c<Item>) fastAdapter, item);
    }

    @Override
    public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        return a(viewHolder);
    }

    @Override
    public List<View> onBindMany(@NonNull RecyclerView.ViewHolder viewHolder) {
        return b(viewHolder);
    }
}
