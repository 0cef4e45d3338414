/*
 * Shows gigs in a paged RecyclerView, with a header row picked by UserPrefs.isFluent (a create-gig
 * prompt or filter chips) and a footer that holds a progress spinner while a page loads. The
 * presenter sends pages back through showGigs or showAllGigs: page 1 replaces the list and later
 * pages are appended. The last pagination received decides whether the endless-scroll listener
 * asks for more. The selected filter lives in mType and is exposed through getType. Chip clicks,
 * swipe refresh and the first creation with an empty list all reload through the presenter's
 * default-page call. Views are found through an id cache that is emptied when the view is
 * destroyed.
 */
package app.main.gig;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.gig.create.CreateGigActivity;
import ai.norbero.fluents.main.main.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.fragment.BaseMvpFragment;
import app.config.ViewIds;
import app.model.User;
import app.model.GigListResponse;
import app.model.GigItem;
import app.model.Metadata;
import app.post.item.PostViewItem;
import app.post.item.TypeFilterItem;
import app.ui.helpers.UserPrefs;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener;
import com.mikepenz.fastadapter.ui.items.ProgressItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import org.jetbrains.anko.ViewChildrenSequencesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public final class GigViewFragment extends BaseMvpFragment<GigView, GigPresenter> implements GigView, MainActivity.ScrollToTop {
	public static final GigViewFragment.Companion companion = new GigViewFragment.Companion();

	/**
	 * Starts as ALL; its ordinal is used as an index into btns, so the enum order must match the
	 * order of the children in button_container.
	 */
	public GigViewFragment.Companion.Type mType = GigViewFragment.Companion.Type.ALL;
	/**
	 * Maps view ids to looked-up views. It is created lazily in getViewById and emptied in
	 * onDestroyView, so views from a destroyed layout are not handed out.
	 */
	public HashMap viewCache;

	/**
	 * Holds the gig rows only; the header and footer rows live in their own adapters, so clearing
	 * this one leaves them in place.
	 */
	public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new ItemAdapter<>();
	/**
	 * Holds the ProgressItem spinner while a page is loading; showGigs clears it whenever a result
	 * arrives.
	 */
	public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> footerAdapter = ItemAdapter.items();
	/**
	 * Taken from the last non-empty showGigs result; while it is null, onLoadMore does nothing.
	 */
	public Metadata.Pagination pagination;

	/**
	 * The chip views collected from button_container by the delayed runnable, indexed by Type
	 * ordinal.
	 */
	public ArrayList<View> btns = new ArrayList<>();
	private EndlessRecyclerOnScrollListener scrollListener;

	@Override
	public void scrollToTop() {
		RecyclerView recyclerView = (RecyclerView) this.getViewById(ViewIds.recycler_view);
		// getViewById returns null before the view exists, so a scroll request at that point is
		// ignored.
		if (recyclerView != null) {
			recyclerView.smoothScrollToPosition(0);
			return;
		}
	}

	@Override
	@NotNull
	public Companion.Type getType() {
		return this.mType;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.initRecyclerView();
		View view = this.getView();
		if (view != null) {
			// Collect the filter chips once the layout has settled, then highlight the current type
			view.postDelayed(new Runnable() {
				@Override
				public final void run() {
					ChipGroup group = (ChipGroup) GigViewFragment.this.getViewById(ViewIds.button_container);
					if (group != null) {
						Sequence<View> children = ViewChildrenSequencesKt.childrenSequence(group);
						if (children != null) {
							for (Iterator<View> iterator = children.iterator(); iterator.hasNext();) {
								View child = iterator.next();
								GigViewFragment.this.btns.add(child);
							}
						}
					}

					if (!GigViewFragment.this.btns.isEmpty()) {
						// The ordinal picks the chip, so APPLIED (ordinal 3) selects the fourth
						// child. The group needs at least ordinal + 1 children.
						View selected = GigViewFragment.this.btns.get(GigViewFragment.this.mType.ordinal());
						GigViewFragment.this.updateTraitView(selected);
					}
				}
			}, 500L);
		}

		// The adapters are fields, so they outlive a recreated view; loading starts only when no
		// gigs are held, and existing items are shown again without a new request.
		if (this.itemAdapter.getAdapterItemCount() <= 0) {
			this.footerAdapter.add(new IItem[]{new ProgressItem()});
			// Load with the presenter's default page
			GigPresenter.getGigs$default(this.presenter, 0, 1, null);
		}
	}

	@Override
	@Nullable
	public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main_gigs_recycle_view, container, false);
	}

	@Override
	@NotNull
	public GigPresenter createPresenter() {
		GigPresenter current = this.presenter;
		GigPresenter result;
		// Reuses an existing presenter. A new one needs a Context, so this throws when the
		// fragment is not attached.
		if (current == null) {
			Context context = this.getContext();
			if (context == null) {
				throw new NullPointerException();
			}
			result = new GigPresenter(context);
		} else {
			result = current;
		}
		return result;
	}

	@Override
	public void setLoading(boolean isShow) {
		ProgressBar progress = (ProgressBar) this.getViewById(ViewIds.progressBar);
		if (progress != null) {
			// Hides the progress bar whatever isShow is.
			progress.setVisibility(View.GONE);
		}
	}

	public final void onGigResult(@NotNull GigItem gig) {
		// The position passed is the number of items in the adapters ordered before itemAdapter,
		// so the gig goes straight below the header, at the top of the gig list.
		this.itemAdapter.add(this.itemAdapter.getFastAdapter().getPreItemCountByOrder(this.itemAdapter.getOrder()), CollectionsKt.listOf(gig));
		this.getViewById(ViewIds.emptyListMessageTextView).setVisibility(View.GONE);
	}

	private void initRecyclerView() {
		IItemAdapter headerItems = ItemAdapter.items();
		// Users who are not fluent get a create-gig prompt as the header; fluent users get the
		// type filter chips.
		if (!UserPrefs.INSTANCE.isFluent()) {
			IItem[] createItems = new IItem[1];
			createItems[0] = new PostViewItem(getString(R.string.gig_create_text));
			headerItems.add(createItems);
		} else {
			headerItems.add(new IItem[]{new TypeFilterItem()});
		}

		FastAdapter fastAdapter = FastAdapter.with(this.itemAdapter);
		// FastAdapter.with put itemAdapter at order 0. Inserting the header at 0 shifts it to 1,
		// and the footer goes to 2, so rows run header, gigs, then spinner.
		fastAdapter.addAdapter(0, headerItems);
		fastAdapter.addAdapter(2, this.footerAdapter);
		fastAdapter.addEventHook(new ClickEventHook<IItem<? extends RecyclerView.ViewHolder>>() {
			@Override
			public void onClick(@NotNull View v, int pos, @NotNull FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fa,
					@NotNull IItem<? extends RecyclerView.ViewHolder> item) {
				if (item instanceof GigItem) {
					// A tap anywhere except the user area opens the gig; the user area opens the
					// brand's profile.
					if (v.getId() != R.id.user_layout) {
						GigViewFragment.this.openGigDetails(((GigItem) item).getId());
					} else {
						User user = ((GigItem) item).getBrand();
						if (user != null) {
							GigViewFragment.this.openUserProfile(user.getId());
						}
					}
				}

				if (item instanceof PostViewItem) {
					// The activity is started from the hosting activity, so the result with
					// request code 11 goes to that activity, not to this fragment.
					GigViewFragment.this.requireActivity().startActivityForResult(new Intent(getContext(), CreateGigActivity.class), 11);
				}

				if (item instanceof TypeFilterItem) {
					GigViewFragment.Companion.Type type;
					switch (v.getId()) {
						case R.id.type_applied:
							type = Companion.Type.APPLIED;
							break;
						case R.id.type_applying:
							type = Companion.Type.APPLYING;
							break;
						case R.id.type_invited:
							type = Companion.Type.INVITED;
							break;
						case R.id.type_recommend:
							// Only RECOMMEND empties the list at once. Other filters keep showing
							// the old gigs until showGigs receives page 1 and clears them.
							GigViewFragment.this.itemAdapter.clear();
							type = Companion.Type.RECOMMEND;
							break;
						case R.id.type_rejected:
							type = Companion.Type.REJECTED;
							break;
						case R.id.type_saved:
							type = Companion.Type.SAVED;
							break;
						default:
							type = Companion.Type.ALL;
							break;
					}

					GigViewFragment.this.mType = type;
					// Every filter change resets the endless-scroll listener, as a refresh does, and
					// reloads from the presenter's default page using the newly set mType, which
					// getType exposes to the presenter.
					GigViewFragment.this.scrollListener.resetPageCount();
					GigPresenter.getGigs$default(GigViewFragment.this.presenter, 0, 1, null);
					GigViewFragment.this.updateTraitView(v);
				}
			}

			@Override
			@Nullable
			public View onBind(@NotNull RecyclerView.ViewHolder viewHolder) {
				// The root view that gets the click listener: the GigItem holder's own view, or
				// itemView for any other row.
				return viewHolder instanceof GigItem.ViewHolder ? ((GigItem.ViewHolder) viewHolder).getView() : viewHolder.itemView;
			}

			@Override
			@Nullable
			public List<View> onBindMany(@NotNull RecyclerView.ViewHolder viewHolder) {
				if (viewHolder instanceof PostViewItem.ViewHolder) {
					return CollectionsKt.listOf(viewHolder.itemView);
				}
				if (viewHolder instanceof GigItem.ViewHolder) {
					// The extra click target in a gig row; clicks reported with this id take the
					// brand-profile branch in onClick.
					return CollectionsKt.listOf((LinearLayout) ((GigItem.ViewHolder) viewHolder).getView().findViewById(ViewIds.user_layout));
				}
				if (viewHolder instanceof TypeFilterItem.ViewHolder) {
					// One chip per Type value. Each click arrives with that chip's own id, which
					// the switch in onClick maps back to a Type.
					Chip[] chips = new Chip[7];
					chips[0] = (Chip) viewHolder.itemView.findViewById(ViewIds.type_all);
					chips[1] = (Chip) viewHolder.itemView.findViewById(ViewIds.type_applied);
					chips[2] = (Chip) viewHolder.itemView.findViewById(ViewIds.type_invited);
					chips[3] = (Chip) viewHolder.itemView.findViewById(ViewIds.type_rejected);
					chips[4] = (Chip) viewHolder.itemView.findViewById(ViewIds.type_applying);
					chips[5] = (Chip) viewHolder.itemView.findViewById(ViewIds.type_recommend);
					chips[6] = (Chip) viewHolder.itemView.findViewById(ViewIds.type_saved);
					return ArraysKt.asList(chips);
				}
				return super.onBindMany(viewHolder);
			}
		});
		RecyclerView recyclerView = (RecyclerView) this.getViewById(ViewIds.recycler_view);
		recyclerView.setItemAnimator(new SlideInUpAnimator());
		recyclerView.setAdapter(fastAdapter);

		this.scrollListener = new EndlessRecyclerOnScrollListener(this.footerAdapter) {
			@Override
			public void onLoadMore(int page) {
				// The listener's own page counter is ignored; the server's nextPage is used
				// instead. For example, nextPage 3 requests page 3 and adds a spinner if the
				// footer is empty. A nextPage of 1 or less counts as the end of the list and
				// removes the spinner.
				Metadata.Pagination pagination = GigViewFragment.this.pagination;
				if (pagination != null) {
					int nextPage = pagination.getNextPage();
					if (nextPage > 1) {
						GigViewFragment.this.presenter.getGigs(nextPage);
						if (GigViewFragment.this.footerAdapter.getAdapterItemCount() == 0) {
							GigViewFragment.this.footerAdapter.add(new IItem[]{new ProgressItem()});
						}
					} else {
						GigViewFragment.this.footerAdapter.clear();
					}
				}
			}
		};
		((RecyclerView) this.getViewById(ViewIds.recycler_view)).addOnScrollListener(scrollListener);
		((SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer)).setColorSchemeResources(R.color.colorAccent);
		((SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public final void onRefresh() {
				// The listener's page count is reset so that endless loading starts over after the
				// list is reloaded from the default page.
				scrollListener.resetPageCount();
				GigPresenter.getGigs$default(GigViewFragment.this.presenter, 0, 1, null);
			}
		});
	}

	@Override
	public void showGigs(@Nullable List<GigItem> gigItems, @Nullable Metadata metadata, int page) {
		SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) this.getViewById(ViewIds.swipeContainer);
		// Both spinners, swipe refresh and footer, stop as soon as any result arrives, even an
		// empty one.
		swipeContainer.setRefreshing(false);
		this.setLoading(false);
		this.footerAdapter.clear();
		if (1 == page) {
			this.itemAdapter.clear();
		}

		// Pagination is updated only for a non-empty page, so an empty later page keeps the old
		// value. The empty-list message appears only when page 1 is empty; an empty later page
		// leaves the list as it is.
		if (gigItems != null && !gigItems.isEmpty()) {
			TextView emptyMessage = (TextView) this.getViewById(ViewIds.emptyListMessageTextView);
			emptyMessage.setVisibility(View.GONE);
			this.pagination = metadata != null ? metadata.getPagination() : null;
			this.itemAdapter.add(gigItems);
		} else if (1 == page) {
			TextView emptyMessage = (TextView) this.getViewById(ViewIds.emptyListMessageTextView);
			emptyMessage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showAllGigs(@Nullable GigListResponse gigList) {
		// Appends without clearing and leaves the footer and the swipe-refresh state unchanged.
		if (gigList != null) {
			ArrayList<GigItem> gigs = gigList.getGigs();
			if (gigs != null) {
				this.itemAdapter.add(gigs);
			}
		}

		this.setLoading(false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	@Override
	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	@Override
	public View getViewById(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		// A cached null is treated as a miss, so an id that was not found is looked up again on
		// the next call. This returns null while the fragment has no view.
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

	// Greys out every filter chip and highlights the selected one
	private void updateTraitView(View chip) {
		// Every collected chip is greyed first, so only the chip passed in ends up highlighted;
		// views that are not chips are skipped.
		for(View btn:btns){
			if(btn instanceof Chip)((Chip) btn).setChipBackgroundColorResource(R.color.lightgrey);

		}
		if(chip instanceof Chip) ((Chip) chip).setChipBackgroundColorResource(R.color.colorPrimary);

	}

	public static final class Companion {

		/**
		 * Each constant carries the string returned by getValue. The declaration order fixes the
		 * ordinals used to index btns.
		 */
		public enum Type {
			ALL("all"),
			RECOMMEND("RECOMMEND"),
			SAVED("SAVED"),
			APPLIED("accepted"),
			INVITED("brand_inviting"),
			APPLYING("fluent_requesting"),
			REJECTED("fluent_rejected");

			@NotNull
			public final String value;

			@NotNull
			public final String getValue() {
				return this.value;
			}

			Type(String value) {
				this.value = value;
			}
		}

		public Companion() {
		}
	}
}
