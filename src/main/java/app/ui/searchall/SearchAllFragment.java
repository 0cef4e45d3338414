package app.ui.searchall;

import ai.norbero.fluents.R;
import ai.norbero.fluents.views.FriendButton;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.base.fragment.BaseMvpFragment;
import app.base.fragment.ScreenView;
import app.config.ViewIds;
import app.feed.adapters.RecommendUserAdapter;
import app.feed.adapters.StringChoiceAdapter;
import app.model.GigItem;
import app.model.Metadata;
import app.model.Post;
import app.model.SearchHistory;
import app.model.SearchHistoryResponse;
import app.model.SearchResponse;
import app.model.User;
import app.search.Searchable;
import app.ui.helpers.AppLog;
import app.ui.holders.FriendViewHolder;
import app.ui.holders.HistoryViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public final class SearchAllFragment extends BaseMvpFragment<SearchAllView, SearchAllPresenter> implements Searchable, SearchAllView {
   public static final int GRID_SPAN_COUNT = 2;
   public static final SearchAllFragment.Companion Companion = new SearchAllFragment.Companion((DefaultConstructorMarker)null);
   public SearchView searchView;
   public ViewPager viewPager;
   public RecommendUserAdapter recommendAdapter;
   public List<? extends SearchHistory> searchHistory;
   public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> gigItems = new ItemAdapter<>();
   public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> postItems = new ItemAdapter<>();
   public HashMap viewCache;

   private final void hideSearchHistory() {
      LinearLayout historyLayout = (LinearLayout)this.getViewById(ViewIds.history_layout);
      Intrinsics.checkExpressionValueIsNotNull(historyLayout, "history_layout");
      historyLayout.setVisibility(View.GONE);
   }

   private final void initRecyclerView() {
      RecyclerView recyclerView = (RecyclerView)this.getViewById(ViewIds.user_recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "user_recycler_view");
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView = (RecyclerView)this.getViewById(ViewIds.post_recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "post_recycler_view");
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView = (RecyclerView)this.getViewById(ViewIds.gig_recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "gig_recycler_view");
      recyclerView.setNestedScrollingEnabled(false);
      this.recommendAdapter = new RecommendUserAdapter(this.getActivity());
      RecommendUserAdapter adapter = this.recommendAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recommendAdapter");
      }

      adapter.setClickListener(new FriendViewHolder.FriendCallback() {
         @Override
         public void onAddClick(int position, @NotNull FriendButton friendButton) {
            Intrinsics.checkParameterIsNotNull(friendButton, "friendButton");
         }

         @Override
         public void onRejectClick(int position) {
         }

         @Override
         public void onItemClick(int position, @NotNull View view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            User user = SearchAllFragment.accessRecommendAdapter(SearchAllFragment.this).getUser(position);
            SearchAllFragment.this.openUserProfile(user.getId());
         }
      });
      recyclerView = (RecyclerView)this.getViewById(ViewIds.user_recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "user_recycler_view");
      recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), GRID_SPAN_COUNT));
      recyclerView = (RecyclerView)this.getViewById(ViewIds.user_recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "user_recycler_view");
      adapter = this.recommendAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recommendAdapter");
      }

      recyclerView.setAdapter(adapter);
      FastAdapter gigsFastAdapter = FastAdapter.Companion.with(this.gigItems);
      final class GigClickListener extends Lambda implements Function4 {
         public GigClickListener() {
            super(4);
         }

         // Unboxes the generic arguments for the typed invoke below.
         @Override
         public Object invoke(Object view, Object adapter, Object item, Object position) {
            return this.invoke((View)view, (IAdapter)adapter, (IItem)item, ((Number)position).intValue());
         }

         public final boolean invoke(@Nullable View view, @NotNull IAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter, @NotNull IItem<? extends RecyclerView.ViewHolder> item, int position) {
            Intrinsics.checkParameterIsNotNull(adapter, "<anonymous parameter 1>");
            Intrinsics.checkParameterIsNotNull(item, "item");
            if (item instanceof GigItem) {
               SearchAllFragment.this.openGigDetails(((GigItem)item).getId());
            }

            return false;
         }
      }
      gigsFastAdapter.setOnClickListener(new GigClickListener());
      FastAdapter postsFastAdapter = FastAdapter.Companion.with(this.postItems);
      final class PostClickListener extends Lambda implements Function4 {
         public PostClickListener() {
            super(4);
         }

         // Unboxes the generic arguments for the typed invoke below.
         @Override
         public Object invoke(Object view, Object adapter, Object item, Object position) {
            return this.invoke((View)view, (IAdapter)adapter, (IItem)item, ((Number)position).intValue());
         }

         public final boolean invoke(@Nullable View view, @NotNull IAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter, @NotNull IItem<? extends RecyclerView.ViewHolder> item, int position) {
            Intrinsics.checkParameterIsNotNull(adapter, "<anonymous parameter 1>");
            Intrinsics.checkParameterIsNotNull(item, "item");
            if (item instanceof Post) {
               SearchAllFragment.this.onPostSelected(((Post)item).getId(), false);
            }

            return false;
         }
      }
      postsFastAdapter.setOnClickListener(new PostClickListener());
      recyclerView = (RecyclerView)this.getViewById(ViewIds.post_recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "post_recycler_view");
      recyclerView.setItemAnimator(new SlideInUpAnimator());
      recyclerView = (RecyclerView)this.getViewById(ViewIds.post_recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "post_recycler_view");
      recyclerView.setAdapter(postsFastAdapter);
      recyclerView = (RecyclerView)this.getViewById(ViewIds.gig_recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "gig_recycler_view");
      recyclerView.setItemAnimator(new SlideInUpAnimator());
      recyclerView = (RecyclerView)this.getViewById(ViewIds.gig_recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "gig_recycler_view");
      recyclerView.setAdapter(gigsFastAdapter);
      AppLog.logDebug(this.getLogTag(), "initRecyclerView: finished");
   }

   private final void showSearchHistory() {
      LinearLayout historyLayout = (LinearLayout)this.getViewById(ViewIds.history_layout);
      Intrinsics.checkExpressionValueIsNotNull(historyLayout, "history_layout");
      historyLayout.setVisibility(View.VISIBLE);
   }

   @Override
   @NotNull
   public SearchAllPresenter createPresenter() {
      SearchAllPresenter current = this.presenter;
      if (current == null) {
         FragmentActivity activity = this.getActivity();
         if (activity == null) {
            Intrinsics.throwNpe();
         }

         Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
         current = new SearchAllPresenter(activity);
      }

      return current;
   }

   @Override
   public void search(@NotNull String searchText) {
      Intrinsics.checkParameterIsNotNull(searchText, "searchText");
      AppLog.logDebug(this.getLogTag(), "search text: " + searchText);
      this.presenter.search(searchText);
      this.hideSearchHistory();
      this.clearErrors();
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Each chip opens its matching page of the view pager; any other view opens the first page.
      View.OnClickListener chipListener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            int index = 0;
            if (Intrinsics.areEqual(view, (Chip)SearchAllFragment.this.getViewById(ViewIds.search_more_people)) || Intrinsics.areEqual(view, (Chip)SearchAllFragment.this.getViewById(ViewIds.search_filter_people))) {
               index = 1;
            }

            if (Intrinsics.areEqual(view, (Chip)SearchAllFragment.this.getViewById(ViewIds.search_more_post)) || Intrinsics.areEqual(view, (Chip)SearchAllFragment.this.getViewById(ViewIds.search_filter_post))) {
               index = 2;
            }

            if (Intrinsics.areEqual(view, (Chip)SearchAllFragment.this.getViewById(ViewIds.search_more_gig)) || Intrinsics.areEqual(view, (Chip)SearchAllFragment.this.getViewById(ViewIds.search_filter_gig))) {
               index = 3;
            }

            SearchAllFragment.accessViewPager(SearchAllFragment.this).setCurrentItem(index);
         }
      };
      ((Chip)this.getViewById(ViewIds.search_filter_people)).setOnClickListener(chipListener);
      ((Chip)this.getViewById(ViewIds.search_more_people)).setOnClickListener(chipListener);
      ((Chip)this.getViewById(ViewIds.search_filter_gig)).setOnClickListener(chipListener);
      ((Chip)this.getViewById(ViewIds.search_more_gig)).setOnClickListener(chipListener);
      ((Chip)this.getViewById(ViewIds.search_filter_post)).setOnClickListener(chipListener);
      ((Chip)this.getViewById(ViewIds.search_more_post)).setOnClickListener(chipListener);
      this.initRecyclerView();
   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.activity_search_all, container, false);
   }

   public final void setViewPager(@NotNull ViewPager viewPager) {
      Intrinsics.checkParameterIsNotNull(viewPager, "viewPager");
      this.viewPager = viewPager;
   }

   @Override
   public void onSearchReady(@NotNull SearchResponse data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      LinearLayout resultLayout = (LinearLayout)this.getViewById(ViewIds.search_result_layout);
      Intrinsics.checkExpressionValueIsNotNull(resultLayout, "search_result_layout");
      resultLayout.setVisibility(View.VISIBLE);
      RecommendUserAdapter adapter = this.recommendAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recommendAdapter");
      }

      adapter.clear();
      this.gigItems.clear();
      this.postItems.clear();
      List<User> users = data.getData().getUsers();
      if (users != null) {
         adapter = this.recommendAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recommendAdapter");
         }

         adapter.setUsers(users);
      }

      adapter = this.recommendAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recommendAdapter");
      }

      adapter.notifyDataSetChanged();
      List<GigItem> gigs = data.getData().getGigs();
      if (gigs != null) {
         this.gigItems.add((List)gigs);
      }

      List<Post> posts = data.getData().getPosts();
      if (posts != null) {
         this.postItems.add((List)posts);
      }

      adapter = this.recommendAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recommendAdapter");
      }

      if (adapter.getItemCount() <= 0 && this.gigItems.getAdapterItemCount() <= 0 && this.postItems.getAdapterItemCount() <= 0) {
         TextView emptyMessage = (TextView)this.getViewById(ViewIds.emptyListMessageTextView);
         Intrinsics.checkExpressionValueIsNotNull(emptyMessage, "emptyListMessageTextView");
         emptyMessage.setVisibility(View.VISIBLE);
      } else {
         TextView emptyMessage = (TextView)this.getViewById(ViewIds.emptyListMessageTextView);
         Intrinsics.checkExpressionValueIsNotNull(emptyMessage, "emptyListMessageTextView");
         emptyMessage.setVisibility(View.GONE);
      }

      TextView countView = (TextView)this.getViewById(ViewIds.search_result_count);
      Intrinsics.checkExpressionValueIsNotNull(countView, "search_result_count");
      Object[] formatArgs = new Object[1];
      Metadata.Pagination pagination = data.getMetadata().getPagination();
      formatArgs[0] = pagination != null ? Integer.valueOf(pagination.getTotalsUser()) : null;
      String countText = this.getString(R.string.search_result_count, formatArgs);
      countView.setText(countText);
   }

   @Override
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void autoPlaceResult(@Nullable String[] result) {
   }

   @Override
   public void onSearchHistoryReady(@NotNull SearchHistoryResponse data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      List<SearchHistory> entries = data.getData();
      Intrinsics.checkExpressionValueIsNotNull(entries, "data.data");
      this.searchHistory = entries;
      RecyclerView historyView = (RecyclerView)this.getViewById(ViewIds.history_recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(historyView, "history_recycler_view");
      List<? extends SearchHistory> history = this.searchHistory;
      if (history == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchHistory");
      }

      ArrayList<String> texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(history, 10));
      for (SearchHistory entry : history) {
         texts.add(entry.getText());
      }

      HistoryViewHolder.HistoryCallback historyListener = new HistoryViewHolder.HistoryCallback() {
         @Override
         public final void onItemClick(int position, View view, String text) {
            SearchAllFragment.accessSearchView(SearchAllFragment.this).setQuery(text, true);
            SearchAllFragment.accessHideSearchHistory(SearchAllFragment.this);
         }
      };
      historyView.setAdapter(new StringChoiceAdapter(texts, historyListener));
      this.showSearchHistory();
   }

   @Override
   public View getViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public static final RecommendUserAdapter accessRecommendAdapter(SearchAllFragment fragment) {
      RecommendUserAdapter adapter = fragment.recommendAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recommendAdapter");
      }

      return adapter;
   }

   public static final void assignRecommendAdapter(SearchAllFragment fragment, RecommendUserAdapter adapter) {
      fragment.recommendAdapter = adapter;
   }

   public static final SearchView accessSearchView(SearchAllFragment fragment) {
      SearchView searchView = fragment.searchView;
      if (searchView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchView");
      }

      return searchView;
   }

   public static final void assignSearchView(SearchAllFragment fragment, SearchView searchView) {
      fragment.searchView = searchView;
   }

   public static final ViewPager accessViewPager(SearchAllFragment fragment) {
      ViewPager viewPager = fragment.viewPager;
      if (viewPager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewPager");
      }

      return viewPager;
   }

   public static final void assignViewPager(SearchAllFragment fragment, ViewPager viewPager) {
      fragment.viewPager = viewPager;
   }

   public static final void accessHideSearchHistory(SearchAllFragment fragment) {
      fragment.hideSearchHistory();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
