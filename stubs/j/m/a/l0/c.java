// Shrunk name of com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener; extends it.
package j.m.a.l0;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener;

public abstract class c extends EndlessRecyclerOnScrollListener {
    public c(ItemAdapter<?> footerAdapter) {
        super(footerAdapter);
    }

    /** Default-arguments form of the page reset: bit 1 of mask means page 0. */
    public static void a(c listener, int page, int mask, Object marker) {
        listener.resetPageCount((mask & 1) != 0 ? 0 : page);
    }

    public abstract void a(int currentPage);

    public void a() {
        resetPageCount();
    }

    @Override
    public void onLoadMore(int currentPage) {
        a(currentPage);
    }
}
