package ai.norbero.fluents.main.gig.connection;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.base.BaseActivity;
import ai.norbero.fluents.views.SwipeRefreshPreLollyPop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.chip.Chip;

import app.config.Constants;
import app.feed.adapters.ProfileFlagAdapter;
import app.ui.holders.UserViewHolder;
import app.ui.helpers.AndroidUtils;
import app.ui.helpers.UserPrefs;
import app.model.Metadata;
import app.model.PagedResponse;
import app.model.User;
import app.gig.connection.GigConnectionPresenter;
import app.gig.connection.GigConnectionView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.anko.IntentsKt;
import org.jetbrains.anko.ViewChildrenSequencesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public final class GigConnectionActivity extends BaseActivity<GigConnectionView, GigConnectionPresenter> implements GigConnectionView {
    @NotNull
    public static final String RECOMMEND_TYPE = "recommend";
    public ArrayList<View> btns;
    public int gigId;
    public Metadata.Pagination pagination;
    public String type;
    public HashMap viewCache;

    public ProfileFlagAdapter usersAdapter;

    {
        this.gigId = -1;
        this.btns = new ArrayList<>();
    }

    private final void hideEmptyListMessage() {
        TextView emptyListMessageTextView = (TextView) findCachedView(R.id.emptyListMessageTextView);
        emptyListMessageTextView.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private final void initRecyclerView() {
        this.usersAdapter = new ProfileFlagAdapter(this);
        this.usersAdapter.setClickListener(new UserViewHolder.Callback() {
            @Override
            public void onInviteButtonClick(int position) {
                User user = GigConnectionActivity.this.usersAdapter.getUser(position);
                GigConnectionActivity.this.presenter.sendInviteUser(GigConnectionActivity.this.gigId, user.getId());
            }

            @Override
            public void onFollowButtonClick(int position) {
                GigConnectionActivity.this.usersAdapter.getUser(position);
            }

            @Override
            public void onItemClick(int position, @NotNull View view) {
                User user = GigConnectionActivity.this.usersAdapter.getUser(position);
                GigConnectionActivity.this.openProfile(user.getId());
            }
        });
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        ((RecyclerView) findCachedView(R.id.recyclerView)).setAdapter(this.usersAdapter);
        ((SwipeRefreshPreLollyPop) findCachedView(R.id.swipeContainer)).setColorSchemeResources(R.color.colorAccent);
        ((SwipeRefreshPreLollyPop) findCachedView(R.id.swipeContainer)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // No filter selected means the friends list is shown
                if (StringsKt.isBlank(GigConnectionActivity.this.type)) {
                    GigConnectionActivity.this.requestContent();
                } else {
                    GigConnectionActivity.this.requestContentForType(GigConnectionActivity.this.type, null);
                }
                SwipeRefreshLayout swipeContainer = (SwipeRefreshPreLollyPop) GigConnectionActivity.this.findCachedView(R.id.swipeContainer);
                swipeContainer.setRefreshing(false);
                GigConnectionActivity.this.showLoading();
            }
        });
    }

    private final void requestContent() {
        this.type = "";
        this.presenter.getAllFriends();
        Chip chip = (Chip) findCachedView(R.id.network_button);
        resetButtonState(chip);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.gigId = getIntent().getIntExtra(Constants.GIG_ID_EXTRA_KEY, -1);
        setTitle(getString(R.string.gig_fluent));
        ((Chip) findCachedView(R.id.network_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContent();
            }
        });
        ((Chip) findCachedView(R.id.recommend_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContentForType(RECOMMEND_TYPE, view);
            }
        });
        ((Chip) findCachedView(R.id.all_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContentForType("all", view);
            }
        });
        ((Chip) findCachedView(R.id.accept_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContentForType("accepted", view);
            }
        });
        ((Chip) findCachedView(R.id.invite_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContentForType("brand_inviting", view);
            }
        });
        ((Chip) findCachedView(R.id.reject_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContentForType("brand_rejected", view);
            }
        });
        ((Chip) findCachedView(R.id.share_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.shareAction();
            }
        });
        LinearLayout buttonContainer = (LinearLayout) findCachedView(R.id.button_container);
        for (Iterator<View> iterator = ViewChildrenSequencesKt.childrenSequence(buttonContainer).iterator(); iterator.hasNext();) {
            View button = iterator.next();
            this.btns.add(button);
        }
        if (UserPrefs.INSTANCE.isFluent()) {
            TextView description = (TextView) findCachedView(R.id.description);
            description.setVisibility(View.GONE);
            Chip recommendButton = (Chip) findCachedView(R.id.recommend_button);
            recommendButton.setVisibility(View.GONE);
            Chip allButton = (Chip) findCachedView(R.id.all_button);
            allButton.setVisibility(View.GONE);
            Chip acceptButton = (Chip) findCachedView(R.id.accept_button);
            acceptButton.setVisibility(View.GONE);
            Chip inviteButton = (Chip) findCachedView(R.id.invite_button);
            inviteButton.setVisibility(View.GONE);
            Chip rejectButton = (Chip) findCachedView(R.id.reject_button);
            rejectButton.setVisibility(View.GONE);
        } else {
            showDescription(R.string.brand_gig_des);
        }
        initRecyclerView();
        requestContent();
    }

    private final void requestContentForType(String type, View view) {
        this.type = type;
        GigConnectionPresenter.getContent$default(this.presenter, type, this.gigId, 0, 4, null);
        if (view != null) {
            resetButtonState(view);
        }
    }

    private final void resetButtonState(View view) {
        Iterator<View> it = this.btns.iterator();
        while (it.hasNext()) {
            View button = it.next();
            Chip chip = button instanceof Chip ? (Chip) button : null;
            if (chip != null) {
                chip.setChipBackgroundColorResource(R.color.secondary_light);
            }
        }
        Chip chip2 = view instanceof Chip ? (Chip) view : null;
        if (chip2 != null) {
            chip2.setChipBackgroundColorResource(R.color.colorPrimary);
        }
    }

    private final void shareAction() {
        IntentsKt.share(this, AndroidUtils.INSTANCE.getGigUrl(this.gigId), "");
    }

    private final void showEmptyListMessage() {
        TextView emptyListMessageTextView = (TextView) findCachedView(R.id.emptyListMessageTextView);
        emptyListMessageTextView.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    @NotNull
    public GigConnectionPresenter createPresenter() {
        return this.presenter == null ? new GigConnectionPresenter(this) : this.presenter;
    }

    @Override
    public void hideLoading() {
        ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        SwipeRefreshLayout swipeContainer = (SwipeRefreshPreLollyPop) findCachedView(R.id.swipeContainer);
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void showFriends(@Nullable List<User> list) {
        ArrayList<User> arrayList;
        if (list != null) {
            arrayList = new ArrayList<>();
            Iterator<User> it = list.iterator();
            while (it.hasNext()) {
                User user = it.next();
                // Only influencers can be invited; the others are skipped
                if (!user.isFluent()) {
                    continue;
                }
                arrayList.add(user);
            }
        } else {
            arrayList = null;
        }
        if (arrayList == null || arrayList.isEmpty()) {
            showEmptyListMessage();
        } else {
            hideEmptyListMessage();
            this.usersAdapter.showDetails = true;
            this.usersAdapter.setUsers(arrayList);
        }
    }

    @Override
    public void showContent(@NotNull PagedResponse responseListUser, int page) {
        LogUtils.d("Page = " + page + " : " + responseListUser.getData());
        Collection users = responseListUser.getData();
        if (users == null || users.isEmpty()) {
            showEmptyListMessage();
        } else {
            hideEmptyListMessage();
            this.usersAdapter.showDetails = false;
            this.usersAdapter.setUsers(responseListUser.getData());
            Metadata metadata = responseListUser.getMetadata();
            this.pagination = metadata != null ? metadata.getPagination() : null;
        }
    }

    @Override
    public void showLoading() {
        ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
