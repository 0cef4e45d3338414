// Shrunk name of FastAdapter's ProgressItem (final in the served ui extension, so not extended):
// the same footer item on that library's layout and view holder.
package j.m.a.p0.d;

import android.view.View;

import androidx.annotation.NonNull;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.ui.R;
import com.mikepenz.fastadapter.ui.items.ProgressItem;

public class a extends AbstractItem<ProgressItem.ViewHolder> {
    @Override
    public int getType() {
        return R.id.progress_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.progress_item;
    }

    @NonNull
    @Override
    public ProgressItem.ViewHolder getViewHolder(@NonNull View v) {
        return new ProgressItem.ViewHolder(v);
    }
}
