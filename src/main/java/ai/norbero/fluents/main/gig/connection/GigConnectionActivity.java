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

import app.client.core.AppResources.ViewIds;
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.anko.IntentsKt;
import org.jetbrains.anko.ViewChildrenSequencesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p.a.a.d.o_2;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0d\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\u0018\0 )2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0002:\u0001)B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0012\u001a\u00020\u0003H\u0016J\b\u0010\u0013\u001a\u00020\u0014H\u0002J\b\u0010\u0015\u001a\u00020\u0014H\u0016J\b\u0010\u0016\u001a\u00020\u0014H\u0002J\u0018\u0010\u0017\u001a\u00020\u00142\u000e\u0010\u0018\u001a\n\u0012\u0004\u0012\u00020\u001a\u0018\u00010\u0019H\u0016J\u0012\u0010\u001b\u001a\u00020\u00142\b\u0010\u001c\u001a\u0004\u0018\u00010\u001dH\u0014J\u0018\u0010\u001e\u001a\u00020\u00142\u0006\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\nH\u0016J\u001c\u0010\"\u001a\u00020\u00142\b\b\u0002\u0010\u000e\u001a\u00020\u000f2\b\u0010#\u001a\u0004\u0018\u00010\u0007H\u0002J\b\u0010$\u001a\u00020\u0014H\u0002J\u0010\u0010%\u001a\u00020\u00142\u0006\u0010#\u001a\u00020\u0007H\u0002J\b\u0010&\u001a\u00020\u0014H\u0002J\b\u0010'\u001a\u00020\u0014H\u0002J\b\u0010(\u001a\u00020\u0014H\u0016R\u001e\u0010\u0005\u001a\u0012\u0012\u0004\u0012\u00020\u00070\u0006j\b\u0012\u0004\u0012\u00020\u0007`\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u000b\u001a\b\u0018\u00010\fR\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006*", d2 = {"Lai/norbero/fluents/main/gig/connection/GigConnectionActivity;", "Lai/norbero/fluents/main/base/BaseActivity;", "Lai/norbero/fluents/main/gig/connection/GigConnectionView;", "Lai/norbero/fluents/main/gig/connection/GigConnectionPresenter;", "()V", "btns", "Ljava/util/ArrayList;", "Landroid/view/View;", "Lkotlin/collections/ArrayList;", "gigId", "", "pagination", "Lai/norbero/fluents/model/Metadata$Pagination;", "Lai/norbero/fluents/model/Metadata;", "type", "", "usersAdapter", "Lai/norbero/fluents/adapters/UserCardAdapter;", "createPresenter", "hideEmptyListMessage", "", "hideLocalProgress", "initRecyclerView", "onAllFriendsReady", "users", "", "Lai/norbero/fluents/model/User;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onFluentJoinGigReady", "res", "Lai/norbero/fluents/model/ResponseListUser;", "page", "requestContent", "chip", "requestFriends", "resetButtonState", "shareAction", "showEmptyListMessage", "showLocalProgress", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class GigConnectionActivity extends BaseActivity<GigConnectionView, GigConnectionPresenter> implements GigConnectionView {
    @NotNull
    public static final String RECOMMEND_TYPE = "recommend";
    public static final Companion Companion = new Companion(null);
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
        TextView emptyListMessageTextView = (TextView) findCachedView(ViewIds.emptyListMessageTextView);
        emptyListMessageTextView.setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
        recyclerView.setVisibility(0);
    }

    private final void initRecyclerView() {
        this.usersAdapter = new ProfileFlagAdapter(this);
        ProfileFlagAdapter profileFlagAdapter = this.usersAdapter;
        profileFlagAdapter.setClickListener(new UserViewHolder.Callback() {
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
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
        recyclerView.setItemAnimator(new o_2());
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(ViewIds.recyclerView);
        ProfileFlagAdapter profileFlagAdapter2 = this.usersAdapter;
        recyclerView2.setAdapter(profileFlagAdapter2);
        ((SwipeRefreshPreLollyPop) findCachedView(ViewIds.swipeContainer)).setColorSchemeResources(R.color.colorAccent);
        ((SwipeRefreshPreLollyPop) findCachedView(ViewIds.swipeContainer)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // No filter selected means the friends list is shown
                if (StringsKt.isBlank(GigConnectionActivity.this.type)) {
                    GigConnectionActivity.this.requestContent();
                } else {
                    GigConnectionActivity.this.requestContentForType(GigConnectionActivity.this.type, null);
                }
                SwipeRefreshLayout swipeContainer = (SwipeRefreshPreLollyPop) GigConnectionActivity.this.findCachedView(ViewIds.swipeContainer);
                swipeContainer.setRefreshing(false);
                GigConnectionActivity.this.showLoading();
            }
        });
    }

    private final void requestContent() {
        this.type = "";
        this.presenter.getAllFriends();
        Chip chip = (Chip) findCachedView(ViewIds.network_button);
        resetButtonState(chip);
    }

    public static void requestContentForType$default(GigConnectionActivity gigConnectionActivity, String type, View view, int mask, Object marker) {
        gigConnectionActivity.requestContentForType((mask & 1) != 0 ? "all" : type, view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.gigId = getIntent().getIntExtra("GIG_ID_EXTRA_KEY", -1);
        setTitle(getString(R.string.gig_fluent));
        ((Chip) findCachedView(ViewIds.network_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContent();
            }
        });
        ((Chip) findCachedView(ViewIds.recommend_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContentForType("recommend", view);
            }
        });
        ((Chip) findCachedView(ViewIds.all_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContentForType("all", view);
            }
        });
        ((Chip) findCachedView(ViewIds.accept_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContentForType("accepted", view);
            }
        });
        ((Chip) findCachedView(ViewIds.invite_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContentForType("brand_inviting", view);
            }
        });
        ((Chip) findCachedView(ViewIds.reject_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.requestContentForType("brand_rejected", view);
            }
        });
        ((Chip) findCachedView(ViewIds.share_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GigConnectionActivity.this.shareAction();
            }
        });
        LinearLayout buttonContainer = (LinearLayout) findCachedView(ViewIds.button_container);
        for (Iterator<View> iterator = ViewChildrenSequencesKt.childrenSequence(buttonContainer).iterator(); iterator.hasNext();) {
            View button = iterator.next();
            this.btns.add(button);
        }
        if (UserPrefs.INSTANCE.isFluent()) {
            TextView description = (TextView) findCachedView(ViewIds.description);
            description.setVisibility(8);
            Chip recommendButton = (Chip) findCachedView(ViewIds.recommend_button);
            recommendButton.setVisibility(8);
            Chip allButton = (Chip) findCachedView(ViewIds.all_button);
            allButton.setVisibility(8);
            Chip acceptButton = (Chip) findCachedView(ViewIds.accept_button);
            acceptButton.setVisibility(8);
            Chip inviteButton = (Chip) findCachedView(ViewIds.invite_button);
            inviteButton.setVisibility(8);
            Chip rejectButton = (Chip) findCachedView(ViewIds.reject_button);
            rejectButton.setVisibility(8);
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
            Chip chip = (Chip) (!(button instanceof Chip) ? null : button);
            if (chip != null) {
                chip.setChipBackgroundColorResource(R.color.secondary_light);
            }
        }
        Chip chip2 = (Chip) (!(view instanceof Chip) ? null : view);
        if (chip2 != null) {
            chip2.setChipBackgroundColorResource(R.color.colorPrimary);
        }
    }

    private final void shareAction() {
        IntentsKt.share(this, AndroidUtils.INSTANCE.getGigUrl(this.gigId), "");
    }

    private final void showEmptyListMessage() {
        TextView emptyListMessageTextView = (TextView) findCachedView(ViewIds.emptyListMessageTextView);
        emptyListMessageTextView.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
        recyclerView.setVisibility(8);
    }

    @Override
    @NotNull
    public GigConnectionPresenter createPresenter() {
        GigConnectionPresenter gigConnectionPresenter = this.presenter;
        return gigConnectionPresenter == null ? new GigConnectionPresenter(this) : gigConnectionPresenter;
    }

    @Override
    public void hideLoading() {
        ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.progressBar);
        progressBar.setVisibility(8);
        SwipeRefreshLayout swipeContainer = (SwipeRefreshPreLollyPop) findCachedView(ViewIds.swipeContainer);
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
            ProfileFlagAdapter profileFlagAdapter = this.usersAdapter;
            profileFlagAdapter.showDetails = true;
            ProfileFlagAdapter profileFlagAdapter2 = this.usersAdapter;
            profileFlagAdapter2.setUsers(arrayList);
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
            ProfileFlagAdapter profileFlagAdapter = this.usersAdapter;
            profileFlagAdapter.showDetails = false;
            ProfileFlagAdapter profileFlagAdapter2 = this.usersAdapter;
            profileFlagAdapter2.setUsers(responseListUser.getData());
            Metadata metadata = responseListUser.getMetadata();
            this.pagination = metadata != null ? metadata.getPagination() : null;
        }
    }

    @Override
    public void showLoading() {
        ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.progressBar);
        progressBar.setVisibility(0);
    }

    @Override
    public void clearViewCache() {
        HashMap findViewCache = this.viewCache;
        if (findViewCache != null) {
            findViewCache.clear();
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

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
