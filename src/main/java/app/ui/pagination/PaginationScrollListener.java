/*
 * Calls loadMoreItems as a RecyclerView scrolls near the end of its list, asking the subclass
 * whether more pages exist and whether a load is already running. layoutManager must be the
 * manager attached to the scrolled RecyclerView.
 */
package app.ui.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    @NotNull
    public LinearLayoutManager layoutManager;

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        // Subtracting one fires the load one item early: with 20 items and 4 visible from index
        // 15, 15 + 4 = 19 ≥ 19 while index 19 is still off screen.
        int totalItemCount = layoutManager.getItemCount() - 1;
        int firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();

        // Load the next page once the end of the list comes into view
        if (!isLastPage() && !isLoading() && ((visibleItemCount + firstVisibleItemIndex) >= totalItemCount) && firstVisibleItemIndex >= 0) {
            // onScrolled fires repeatedly, so isLoading must turn true before this returns, or
            // duplicate loads start; an empty list gives index -1 and is skipped.
            loadMoreItems();
        }
    }

    public PaginationScrollListener(@NotNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @NotNull
    public final LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public final void setLayoutManager(@NotNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
