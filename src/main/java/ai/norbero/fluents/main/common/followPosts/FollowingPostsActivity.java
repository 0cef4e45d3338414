/*
 * Runs a list screen driven by DialogsPresenter. onCreate inflates the layout, binds the views
 * once, then asks the presenter to load. The presenter's callbacks switch the progress bar, the
 * swipe spinner and the empty message on and off. Item clicks open ProfileActivity with the
 * username, and long clicks open GigDetailsActivity for a result with request code 1, using
 * shared-element transitions on API 21 and later.
 */
package ai.norbero.fluents.main.common.followPosts;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.base.BaseActivity;
import ai.norbero.fluents.main.gig.detail.GigDetailsActivity;
import ai.norbero.fluents.main.profile.ProfileActivity;
import app.chat.list.DialogsPresenter;
import app.chat.list.DialogsView;
import app.model.SimpleValue;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

public class FollowingPostsActivity extends BaseActivity<DialogsView, DialogsPresenter>
        implements DialogsView {

    public ProgressBar progressBar;
    public TextView emptyMessageView;

    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView postsRecyclerView;

    /**
     * The null check on postsRecyclerView makes repeat calls do nothing, because that field is set
     * only by bindRecyclerView at the end. This must run after setContentView, since findViewById
     * searches the inflated layout.
     */
    private void initViews() {
        if (postsRecyclerView == null) {
            progressBar = findViewById(R.id.progressBar);
            emptyMessageView = findViewById(R.id.message_following_posts_empty);
            swipeRefreshLayout = findViewById(R.id.swipeContainer);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh hands off to the presenter, and refreshDialogs later stops
                    // the swipe spinner.
                    presenter.onRefresh();
                }
            });

            bindRecyclerView();

        }
    }

    private void bindRecyclerView() {
        postsRecyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onItemClick(String username, View view) {
        Intent intent = new Intent(this, ProfileActivity.class);

        // The username travels under the key ProfileActivity reads.
        intent.putExtra(ProfileActivity.userIdExtraKey, username);

        // Scene transition animations need API 21. A null view also falls back to a plain start
        // with no animation.
        if (Build.VERSION.SDK_INT >= 21 && view != null) {

            View authorImageView = view.findViewById(R.id.authorImageView);

            // The author image in the tapped row is paired with a transition name, which must
            // match the name used in the target layout for the shared element to animate across.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,
                    new Pair<>(authorImageView, getString(R.string.post_author_image_transition_name))
            );
            startActivity(intent, options.toBundle());

        } else {
            startActivity(intent);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onItemLongClick(String id, View v) {

        Intent intent = new Intent(this, GigDetailsActivity.class);
        intent.putExtra(GigDetailsActivity.POST_ID_EXTRA_KEY, id);
        if (Build.VERSION.SDK_INT >= 21) {
            View postImageView = v.findViewById(R.id.postImageView);
            View authorImageView = v.findViewById(R.id.authorImageView);

            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,
                    new Pair<>(postImageView, getString(R.string.post_image_transition_name)),
                    new Pair<>(authorImageView, getString(R.string.post_author_image_transition_name))
            );

            // Request code 1 is passed, but onActivityResult here only calls through to super.
            startActivityForResult(intent, 1, options.toBundle());
        } else {
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void showDialogs(List<SimpleValue> dialogs) {
    }

    @Override
    public void refreshDialogs() {
        // Ends both loading indicators, whether the load came from a swipe or from the initial
        // load.
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void clearDialogs() {
        // While a swipe refresh is active the progress bar stays hidden, so only one spinner is
        // visible.
        if(!swipeRefreshLayout.isRefreshing())
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoading(boolean loading) {
        // A loading value of true shows emptyMessageView and false hides it.
        emptyMessageView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_follow_posts);
        initViews();
        // Loading starts only after initViews, so presenter callbacks find the views already
        // bound.
        presenter.loadDialogs();
    }

    @NonNull
    @Override
    public DialogsPresenter createPresenter() {
        // Reuses the existing presenter if there is one, otherwise creates one bound to this
        // activity as its view.
        return presenter == null ? new DialogsPresenter(this) : presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
