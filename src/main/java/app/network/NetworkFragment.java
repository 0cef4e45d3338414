/*
 * Shows user lists inside one scroll view and forwards taps to NetworkPresenter. onActivityCreated
 * builds both adapters, then calls requestData, which clears the recommend grid and asks the
 * presenter for recommendations, friends and friend requests; each result comes back through its
 * own NetworkView callback. Friends fill usersAdapter, while friend requests and recommendations
 * both land in recommendAdapter. Each callback stops the swipe-refresh spinner, and the empty-list
 * message is shown only when both adapters hold no items. View lookups go through a per-id cache
 * that onDestroyView empties.
 */
package app.network;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.main.MainActivity;
import ai.norbero.fluents.views.FriendButton;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.adapters.ProfileFlagAdapter;
import app.feed.adapters.RecommendUserAdapter;
import app.ui.holders.FriendViewHolder;
import app.ui.holders.UserViewHolder;
import app.client.core.config.ViewIds;
import app.enums.ActionType;
import app.ui.helpers.AppLog;
import app.base.fragment.BaseMvpFragment;
import app.model.User;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkFragment extends BaseMvpFragment<NetworkView, NetworkPresenter> implements NetworkView, MainActivity.ScrollToTop {
    /**
     * Column count of the recommend grid; for example 7 users lay out as rows of 3, 3 and 1.
     */
    public static final int SPAN_COUNT = 3;
    public static final Companion Companion = new Companion(null);
    /**
     * Backs the friends list; created in initRecyclerView and read by the click callbacks,
     * onAllFriendsReady and showEmptyListLayout.
     */
    public ProfileFlagAdapter usersAdapter;
    /**
     * Backs the recommend grid, which receives both friend requests and recommendations;
     * requestData clears it before each reload.
     */
    public RecommendUserAdapter recommendAdapter;
    /**
     * Maps boxed view ids to views found under getView(); filled and read only by getViewById.
     */
    public HashMap viewCache;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void hideEmptyListLayout() {
        TextView emptyTextView = (TextView) getViewById(ViewIds.emptyListMessageTextView);
        if (emptyTextView != null) {
            emptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before requestData: the result callbacks skip filling an adapter that is still
     * null, so data arriving earlier would be dropped. Nested scrolling is turned off on both
     * lists so the enclosing NestedScrollView scrolls them as one page.
     */
    private final void initRecyclerView() {
        RecyclerView friendRecyclerView = (RecyclerView) getViewById(ViewIds.friend_recycler_view);
        if (friendRecyclerView != null) {
            friendRecyclerView.setNestedScrollingEnabled(false);
        }
        RecyclerView recommendRecyclerView = (RecyclerView) getViewById(ViewIds.recommend_recycler_view);
        if (recommendRecyclerView != null) {
            recommendRecyclerView.setNestedScrollingEnabled(false);
        }
        this.usersAdapter = new ProfileFlagAdapter(getActivity());
        ProfileFlagAdapter friendsAdapter = this.usersAdapter;
        if (friendsAdapter == null) {
            Intrinsics.throwNpe();
        }

        // Friend rows: a row tap opens the profile, and the follow button sends the user's stored
        // relation status, which LoadAllFriendsAction set to the FOLLOW_EACH_OTHER ordinal. Invite
        // clicks do nothing.
        friendsAdapter.setClickListener(new UserViewHolder.Callback() {
            @Override
            public void onInviteButtonClick(int position) {
            }

            @Override
            public void onItemClick(int position, @NotNull View view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                ProfileFlagAdapter adapter = NetworkFragment.this.usersAdapter;
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }

                User user = adapter.getUser(position);
                NetworkFragment.this.openUserProfile(user.getId());
            }

            @Override
            public void onFollowButtonClick(int position) {
                ProfileFlagAdapter adapter = NetworkFragment.this.usersAdapter;
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }

                User user = adapter.getUser(position);
                NetworkFragment.this.presenter.onFollowButtonClick(user.getId(), user.getRelationStatus());
            }
        });
        RecyclerView friendList = (RecyclerView) this.getViewById(ViewIds.friend_recycler_view);
        if (friendList != null) {
            friendList.setAdapter(this.usersAdapter);
        }
        this.recommendAdapter = new RecommendUserAdapter(this.getActivity());
        RecommendUserAdapter recommendListAdapter = this.recommendAdapter;
        if (recommendListAdapter == null) {
            Intrinsics.throwNpe();
        }

        // Recommend cells: add sends the I_FOLLOW_USER ordinal and reject the NO_ONE_FOLLOW
        // ordinal, both through the presenter's relation update, whatever status the user
        // currently has.
        recommendListAdapter.setClickListener(new FriendViewHolder.FriendCallback() {
            @Override
            public void onItemClick(int position, @NotNull View view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                RecommendUserAdapter adapter = NetworkFragment.this.recommendAdapter;
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }

                User user = adapter.getUser(position);
                NetworkFragment.this.openUserProfile(user.getId());
            }

            @Override
            public void onAddClick(int position, @NotNull FriendButton friendButton) {
                Intrinsics.checkParameterIsNotNull(friendButton, "friendButton");
                RecommendUserAdapter adapter = NetworkFragment.this.recommendAdapter;
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }

                User user = adapter.getUser(position);
                NetworkFragment.this.presenter.onFollowButtonClick(user.getId(), ActionType.I_FOLLOW_USER.ordinal());
            }

            @Override
            public void onRejectClick(int position) {
                RecommendUserAdapter adapter = NetworkFragment.this.recommendAdapter;
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }

                User user = adapter.getUser(position);
                NetworkFragment.this.presenter.onRejectButtonClick(user.getId(), ActionType.NO_ONE_FOLLOW.ordinal());
            }
        });
        // The recommend view gets a grid of SPAN_COUNT columns before its adapter is attached.
        RecyclerView recommendGrid = (RecyclerView) this.getViewById(ViewIds.recommend_recycler_view);
        if (recommendGrid != null) {
            recommendGrid.setLayoutManager(new GridLayoutManager(this.getContext(), SPAN_COUNT));
        }
        RecyclerView recommendList = (RecyclerView) this.getViewById(ViewIds.recommend_recycler_view);
        if (recommendList != null) {
            recommendList.setAdapter(this.recommendAdapter);
        }
        AppLog.logDebug(this.getLogTag(), "initRecyclerView: finished");
    }

    @Override
    @NotNull
    public NetworkPresenter createPresenter() {
        // Reuses an existing presenter instead of building a new one; a new NetworkPresenter needs
        // a Context, so calling this while getContext() is null throws NullPointerException.
        NetworkPresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Context context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            currentPresenter = new NetworkPresenter(context);
        }

        return currentPresenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The view hierarchy exists by now, so the lookups in initRecyclerView and requestData can
        // find their views.
        super.onActivityCreated(savedInstanceState);
        this.initRecyclerView();
        this.requestData();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_my_network, container, false);
    }

    @Override
    public void scrollToTop() {
        NestedScrollView scrollView;
        // Returns quietly when the view is gone; smoothScrollTo(0, 0) animates back to the top
        // instead of jumping.
        if (this.getViewById(ViewIds.nestedScrollView) != null) {
            scrollView = (NestedScrollView) this.getViewById(ViewIds.nestedScrollView);
            if (scrollView != null) {
                scrollView.smoothScrollTo(0, 0);
            }
        }

    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    // Views are looked up once per id and kept until clearViewCache() is called.
    @Override
    public View getViewById(int id) {
        // Only non-null results stay in effect: a miss is stored as null, and the null check below
        // treats it as uncached, so the next call searches again. Without a root view nothing is
        // stored and null is returned.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView;
        if (this.viewCache.get(id) == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            View foundView = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), foundView);
            cachedView = foundView;
        } else {
            cachedView = (View) this.viewCache.get(id);
        }

        return cachedView;
    }

    @Override
    public void onDestroyView() {
        // Emptying the cache here keeps later lookups from returning views of the destroyed
        // hierarchy.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onAllFriendsReady(@Nullable List<User> friends) {
        // Whichever of the three results arrives first ends the refresh spinner; later ones find
        // it already stopped.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            SwipeRefreshLayout refreshingLayout = (SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer);
            if (refreshingLayout != null) {
                refreshingLayout.setRefreshing(false);
            }
        }

        // An empty or null result returns early, leaving title and list visibility as they were;
        // the empty message then appears only if the other adapter is empty too.
        if (friends == null || friends.isEmpty()) {
            this.showEmptyListLayout();
            return;
        }

        TextView title = (TextView) this.getViewById(ViewIds.all_friend_title);
        if (title != null) {
            title.setVisibility(View.VISIBLE);
        }
        RecyclerView friendList = (RecyclerView) this.getViewById(ViewIds.friend_recycler_view);
        if (friendList != null) {
            friendList.setVisibility(View.VISIBLE);
        }
        ProfileFlagAdapter adapter = this.usersAdapter;
        if (adapter != null) {
            adapter.setUsers(friends);
        }
        this.hideEmptyListLayout();
    }

    @Override
    public void onRequestUserReady(@Nullable List<User> users) {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            SwipeRefreshLayout refreshingLayout = (SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer);
            if (refreshingLayout != null) {
                refreshingLayout.setRefreshing(false);
            }
        }

        if (users == null || users.isEmpty()) {
            this.showEmptyListLayout();
            return;
        }

        TextView title = (TextView) this.getViewById(ViewIds.recommend_title);
        if (title != null) {
            title.setVisibility(View.VISIBLE);
        }
        RecyclerView recommendList = (RecyclerView) this.getViewById(ViewIds.recommend_recycler_view);
        if (recommendList != null) {
            recommendList.setVisibility(View.VISIBLE);
        }
        RecommendUserAdapter adapter = this.recommendAdapter;
        if (adapter != null) {
            adapter.prependUsers(users);
        }
        this.hideEmptyListLayout();
    }

    @Override
    public void onRecommendUserReady(@NotNull List<User> recommend) {
        Intrinsics.checkParameterIsNotNull(recommend, "recommend");
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            SwipeRefreshLayout refreshingLayout = (SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer);
            if (refreshingLayout != null) {
                refreshingLayout.setRefreshing(false);
            }
        }

        if (recommend.isEmpty()) {
            this.showEmptyListLayout();
            return;
        }

        TextView title = (TextView) this.getViewById(ViewIds.recommend_title);
        if (title != null) {
            title.setVisibility(View.VISIBLE);
        }
        RecyclerView recommendList = (RecyclerView) this.getViewById(ViewIds.recommend_recycler_view);
        if (recommendList != null) {
            recommendList.setVisibility(View.VISIBLE);
        }
        RecommendUserAdapter adapter = this.recommendAdapter;
        if (adapter != null) {
            adapter.addUsers(recommend, false);
        }
        this.hideEmptyListLayout();
    }

    @Override
    public void requestData() {
        // Registers the refresh listener again on each call, replacing the previous one; a
        // pull-to-refresh reruns this whole method.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    NetworkFragment.this.requestData();
                }
            });
        }

        // Only the recommend grid is cleared, since both request and recommend results add to it;
        // the friends adapter instead receives the new list through setUsers.
        RecommendUserAdapter adapter = this.recommendAdapter;
        if (adapter != null) {
            adapter.clear();
        }

        // Each of these reaches the view through its own callback, so the three results are
        // handled independently of one another.
        this.presenter.getRecommendUser();
        this.presenter.getAllFriends();
        this.presenter.getAllRequestFriends();
    }

    @Override
    public void showEmptyListLayout() {
        TextView emptyTextView = (TextView) getViewById(ViewIds.emptyListMessageTextView);
        // Dereferences both adapters, so they must already exist; the message shows only when
        // neither list has items, for example 0 friends but 2 requests keeps it hidden.
        if (emptyTextView != null && this.usersAdapter.getItemCount() == 0 && this.recommendAdapter.getItemCount() == 0) {
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }
}
