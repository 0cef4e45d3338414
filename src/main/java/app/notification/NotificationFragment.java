/*
 * Shows the user's notifications in a paged list with pull-to-refresh, endless scrolling and a
 * mark-all-read action. onActivityCreated wires the list and then asks the presenter for page 1,
 * but only when the adapter is empty. Results come back in onNotificationReady, which stores the
 * pagination that the scroll listener reads to request later pages. Mark-all-read goes through a
 * confirm dialog to the presenter, and onReadAllCompleted marks every loaded Item as read locally.
 * View lookups go through a cache that onDestroyView empties.
 */
package app.notification;

import ai.norbero.fluents.main.main.MainActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.fragment.BaseFragment;
import app.config.ViewIds;
import app.model.Item;
import app.model.Metadata;
import app.model.ListPage;
import app.ui.helpers.AppLog;
import app.ui.helpers.DialogHelper;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener;
import com.mikepenz.fastadapter.ui.items.ProgressItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public final class NotificationFragment extends BaseFragment<NotificationView, NotificationPresenter> implements NotificationView, MainActivity.ScrollToTop {
    /**
     * Held as a field, so its items outlive onDestroyView; onActivityCreated refetches only when
     * it holds no items.
     */
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new ItemAdapter<>();
    /**
     * Null until a non-empty page arrives; while it is null, onLoadMore does nothing.
     */
    public Metadata.Pagination pagination;
    /**
     * Keyed by view id; created lazily by getViewById.
     */
    public HashMap viewCache;

    private final void initRecyclerView() {
        TextView readAllView = (TextView) this.getViewById(ViewIds.notify_read_all);
        readAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only confirming the dialog calls readAll; dismissing it sends nothing.
                DialogHelper.INSTANCE.showConfirmDialog(v.getContext(), ai.norbero.fluents.R.string.mark_all_as_read_message, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        this.onConfirm();
                        return Unit.INSTANCE;
                    }

                    public final void onConfirm() {
                        NotificationFragment.this.presenter.readAll();
                    }
                }).b();
            }
        });
        final ItemAdapter footerAdapter = ItemAdapter.items();
        FastAdapter fastAdapter = FastAdapter.with(this.itemAdapter);
        // Order 1 places the footer adapter after the notification rows, so its progress item
        // shows at the bottom of the list.
        fastAdapter.addAdapter(1, footerAdapter);
        RecyclerView recyclerView = (RecyclerView) this.getViewById(ViewIds.recycler_view);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(fastAdapter);
        // Loads the next page at the end of the list and shows a progress item in the footer.
        final EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener(footerAdapter) {
            @Override
            public void onLoadMore(int currentPage) {
                Metadata.Pagination currentPagination = NotificationFragment.this.pagination;
                if (currentPagination != null) {
                    int nextPage = currentPagination.getNextPage();
                    // A next page of 1 or less is taken as no further page, and the footer is
                    // cleared. For example, a next page of 3 requests page 3.
                    if (nextPage > 1) {
                        NotificationFragment.this.presenter.getNotification(nextPage);
                        // The emptiness check keeps repeated onLoadMore calls from stacking
                        // several progress items.
                        if (footerAdapter.getAdapterItemCount() == 0) {
                            footerAdapter.add(new IItem[]{new ProgressItem()});
                        }
                    } else {
                        footerAdapter.clear();
                    }

                }
            }
        };
        ((RecyclerView) this.getViewById(ViewIds.recycler_view)).addOnScrollListener(scrollListener);
        SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer);
        swipeContainer.setColorSchemeResources(ai.norbero.fluents.R.color.colorAccent);
        swipeContainer.setOnRefreshListener(

                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {
                        // Restarts the listener's own page counter so that it matches the reload
                        // from page 1.
                        scrollListener.resetPageCount();
                        // Mask 1 sets bit 0, so the helper replaces the 0 with page 1.
                        NotificationPresenter.getNotification$default(NotificationFragment.this.presenter, 0, 1, null);
                        FragmentActivity activity = NotificationFragment.this.getActivity();
                        // When the host is not a MainActivity, the unread update is skipped and
                        // nothing is thrown.
                        MainActivity mainActivity = (MainActivity) (activity instanceof MainActivity ? activity : null);
                        if (mainActivity != null) {
                            mainActivity.unreadNotification();
                        }

                    }
                });
        AppLog.logDebug(this.getLogTag(), "initRecyclerView: finished");
    }

    @Override
    public void onReadAllCompleted() {
        FragmentActivity activity = this.getActivity();
        MainActivity mainActivity = (MainActivity) (activity instanceof MainActivity ? activity : null);
        if (mainActivity != null) {
            mainActivity.unreadNotification();
        }

        // Changes only local state and makes no reload; entries that are not an Item become null
        // and are skipped.
        Iterator iterator = this.itemAdapter.getItemList().getItems().iterator();

        while (iterator.hasNext()) {
            IItem item = (IItem) iterator.next();
            if (!(item instanceof Item)) {
                item = null;
            }

            Item notificationItem = (Item) item;
            if (notificationItem != null) {
                notificationItem.setRead(true);
            }
        }

        RecyclerView recyclerView = (RecyclerView) this.getViewById(ViewIds.recycler_view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // A full refresh is needed because any loaded row may have changed.
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void scrollToTop() {
        RecyclerView recyclerView = (RecyclerView) this.getViewById(ViewIds.recycler_view);
        // getViewById returns null when the fragment has no view.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initRecyclerView();
        // Stops a refetch when the view is recreated while the adapter still holds items.
        if (this.itemAdapter.getAdapterItemCount() <= 0) {
            NotificationPresenter.getNotification$default(this.presenter, 0, 1, null);
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ai.norbero.fluents.R.layout.fragment_notifications, container, false);
    }

    @Override
    @NotNull
    public NotificationPresenter createPresenter() {
        // Reuses an existing presenter; otherwise a Context is required, and a
        // NullPointerException is thrown when the fragment is detached.
        MvpPresenter current = this.presenter;
        NotificationPresenter result;
        if (current == null) {
            Context context = this.getContext();
            if (context == null) {
                throw new NullPointerException();
            }

            result = new NotificationPresenter(context);
        } else {
            result = (NotificationPresenter) current;
        }

        return result;
    }

    @Override
    public void onNotificationReady(@NotNull ListPage notification, int page) {
        SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer);
        // Stops the refresh spinner for page loads from both refresh and scrolling.
        swipeContainer.setRefreshing(false);
        // Page 1 replaces the list and later pages append to it. For example, a refresh clears the
        // list and then adds page 1, while a scroll to page 2 appends after it.
        if (1 == page) {
            this.itemAdapter.clear();
        }

        Collection items = notification.getItems();
        boolean isEmpty;
        if (items != null && !items.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            // The empty message appears only for an empty page 1; an empty later page changes
            // nothing and keeps the previous pagination.
            if (1 == page) {
                TextView emptyView = (TextView) this.getViewById(ViewIds.emptyListMessageTextView);
                emptyView.setVisibility(View.VISIBLE);
            }

        } else {
            TextView emptyView = (TextView) this.getViewById(ViewIds.emptyListMessageTextView);
            emptyView.setVisibility(View.GONE);
            Metadata metadata = notification.getMetadata();
            // Each non-empty page replaces the pagination; missing metadata sets it to null, which
            // stops further loads.
            this.pagination = metadata != null ? metadata.getPagination() : null;
            List<Item> list = notification.getItems();
            if (list == null) {
                // Unreachable in practice, because the emptiness check above has already shown the
                // items are non-null.
                throw new NullPointerException();
            }

            this.itemAdapter.add(list);
        }
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View getViewById(int viewCode) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewCode);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // Before the view exists or after it is destroyed, this returns null without
                // caching anything.
                return null;
            }

            view = root.findViewById(viewCode);
            // A null lookup result is also stored, but get then yields null again, so the next
            // call searches once more.
            this.viewCache.put(viewCode, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Done after super so that views from the destroyed hierarchy are never returned once the
        // view is recreated.
        this.clearViewCache();
    }
}
