/*
 * Gives each screen built on it one presenter and a shared set of feedback and navigation tools.
 * onCreate makes the presenter only if none exists and attaches the activity as its view.
 * onDestroy closes the loading and choice dialogs, then detaches and destroys the presenter, so
 * the presenter is usable only between those two calls. The loading dialog, the current confirm or
 * choice dialog and the last snackbar are each kept in a field and reused or replaced. Post
 * details and post creation start for a result under request codes 1 and 12.
 */
package ai.norbero.fluents.main.base;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.gig.detail.GigDetailsActivity;
import ai.norbero.fluents.main.common.imagePreview.ImageDetailActivity;
import ai.norbero.fluents.main.main.MainActivity;
import ai.norbero.fluents.main.post.create.CreatePostActivity;
import ai.norbero.fluents.main.post.details.PostDetailsActivity;
import ai.norbero.fluents.main.profile.ProfileActivity;
import ai.norbero.fluents.main.search.SearchActivity;
import ai.norbero.fluents.main.settings.SettingsActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.account.PostActions;
import app.base.fragment.ScreenView;
import app.config.Constants;
import app.model.Post;
import app.ui.helpers.DialogHelper;
import app.ui.helpers.UserPrefs;

import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.HashMap;

import kotlin.Unit;

/**
 * The base of the app's screens: an AppCompat activity whose presenter (made by createPresenter)
 * has this activity attached as its view from onCreate to onDestroy. It shows messages as toasts,
 * errors and warnings as snackbars, a loading dialog, confirm and choice dialogs, and opens the
 * screens the presenters ask for.
 */
public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends AppCompatActivity
        implements ScreenView {

    /**
     * Null until onCreate runs. Subclasses use it after super.onCreate returns, as
     * CustomHolderDialogsActivity does.
     */
    protected P presenter;

    private ActionBar toolbarActionBar;
    /**
     * Created on first use by showLoadingText, kept for the activity's lifetime, and not
     * cancelable by the user.
     */
    private ProgressDialog loadingDialog;
    /**
     * The confirm or choice dialog now showing; dismissDialog closes and clears it before a new
     * one is stored.
     */
    private Dialog dialog;
    /**
     * The last snackbar made by showSnackbar, kept so clearErrors can dismiss it.
     */
    private Snackbar snackbar;
    /**
     * True from the first back press on the task root until the two-second reset posted by
     * attemptToExitIfRoot.
     */
    private boolean exitPending;
    /**
     * Maps view ids to the views found for them; created on first use by findCachedView.
     */
    private HashMap<Integer, View> viewCache;

    @NonNull
    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter already set is kept, so createPresenter runs only when there is none.
        if (presenter == null) {
            presenter = createPresenter();
        }
        // The cast is unchecked: a subclass must itself implement V for the presenter's calls on
        // its view to work.
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        // The loading dialog and the current dialog are closed first, so neither is still showing
        // when the window goes away.
        hideLoading();
        dismissDialog();
        // The presenter is detached from this view before it is destroyed.
        presenter.detachView();
        presenter.destroy();
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public String tag() {
        return getClass().getSimpleName();
    }

    public String getTag() {
        return tag();
    }

    public String logTag() {
        return tag();
    }

    public String getLogTag() {
        return tag();
    }

    /** The action bar set by setToolbarActionBar, else the support action bar. */
    public ActionBar getToolbarActionBar() {
        return toolbarActionBar != null ? toolbarActionBar : getSupportActionBar();
    }

    public void setToolbarActionBar(ActionBar actionBar) {
        toolbarActionBar = actionBar;
    }

    /** Looks a view up once and keeps it by id. */
    public View findCachedView(int id) {
        // A null lookup result is stored too, but it is treated as a miss, so an id not in the
        // layout is searched again on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Call this after the layout is replaced; otherwise the cache keeps handing out views from the
     * old layout.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resId) {
        showToastRes(resId);
    }

    @Override
    public void showToastRes(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccess(int resId) {
        showToastRes(resId);
    }

    @Override
    public void showInfo(String message) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
        }
    }

    @Override
    public void showError(String message) {
        // Errors and warnings use a long snackbar on the content root, and that snackbar becomes
        // the one clearErrors dismisses.
        showSnackbar(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showError(int resId) {
        showErrorRes(resId);
    }

    @Override
    public void showErrorRes(int resId) {
        showError(getString(resId));
    }

    @Override
    public void showWarning(String message) {
        showSnackbar(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showWarningRes(int resId) {
        showWarning(getString(resId));
    }

    @Override
    public void showNotification(int res) {
        showSnackbarRes(res);
    }

    @Override
    public void showSnackbarRes(int resId) {
        // Notifications use a short snackbar, unlike errors and warnings.
        showSnackbar(findViewById(android.R.id.content), getString(resId), Snackbar.LENGTH_SHORT);
    }

    /** Hides the error or warning that is showing. */
    @Override
    public void clearErrors() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    private void showSnackbar(View view, CharSequence text, int duration) {
        // Only the newest snackbar is remembered; an earlier one is not dismissed here.
        snackbar = Snackbar.make(view, text, duration);
        snackbar.show();
    }

    public void showDescription(int resId) {
        DialogHelper.INSTANCE.createInfoDialog(this, resId).show();
    }

    @Override
    public void showLoading() {
        // A null message shows the progress dialog without text.
        showLoadingText(null);
    }

    @Override
    public void showLoadingRes(int resId) {
        showLoadingText(getString(resId));
    }

    private void showLoadingText(CharSequence text) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        // The message is set on every call, so a reused dialog shows the newest text, or none
        // after showLoading.
        loadingDialog.setMessage(text);
        // Repeated calls only update the text and do not show the dialog a second time.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgressWithText(int resId) {
        showLoadingRes(resId);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showChoiceDialog(int listRes, DialogInterface.OnClickListener listener) {
        // Only one confirm or choice dialog is tracked, so the old one is closed before the new
        // one is stored.
        dismissDialog();
        dialog = new AlertDialog.Builder(this).setItems(listRes, listener).show();
    }

    @Override
    public void showConfirmDialog(String message, DialogInterface.OnClickListener listener) {
        dismissDialog();
        // Cancel has no listener, so only OK reaches the caller's listener.
        dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, listener)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Dismisses the confirm or choice dialog that is showing. */
    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was already gone, so the next call starts
        // fresh.
        dialog = null;
    }

    @Override
    public void hideDialog() {
        dismissDialog();
    }

    @Override
    public void setTitleRes(int titleRes) {
        setTitle(titleRes);
    }

    @Override
    public void hideKeyboard() {
        // With no focused view, the decor view's window token still identifies this window, so the
        // keyboard can be hidden.
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Pops the fragment back stack; false when it is empty. */
    @Override
    public boolean handleBackPress() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /** Hook for screens that act on a list item click. */
    @Override
    public void onItemClick(View view, int position) {
    }

    /** Hook for screens that show an empty state. */
    @Override
    public void showEmptyState() {
    }

    /** Hook for screens that reload their content. */
    @Override
    public void refreshContent() {
    }

    @Override
    public void onRetry() {
        // Retry goes through refreshContent, which subclasses override to reload.
        refreshContent();
    }

    /** Hook for screens that filter a text by a query. */
    @Override
    public void filterText(CharSequence text, CharSequence query) {
    }

    /** Hook for screens that send images. */
    @Override
    public void sendImages(String[] imagePath, Integer parentId) {
    }

    /** Opens the post. */
    @Override
    public void setFlag(int id, boolean value) {
        onPostSelected(id, value);
    }

    public void openProfile(int userId) {
        openUserProfile(userId);
    }

    /** Opens the signed-in user's own profile. */
    public void openProfile() {
        // The id comes from the stored preferences of the signed-in user.
        openUserProfile(UserPrefs.INSTANCE.getUserId());
    }

    /** Opens the gig's details screen. */
    public void openGigDetails(int gigId) {
        startActivity(new Intent(this, GigDetailsActivity.class).putExtra(GigDetailsActivity.POST_ID_EXTRA_KEY, gigId));
    }

    @Override
    public void showImages(String[] urls, Integer position) {
        openImages(urls, position);
    }

    @Override
    public void openUserProfile(int userId) {
        startActivity(new Intent(this, ProfileActivity.class).putExtra(ProfileActivity.userIdExtraKey, userId));
    }

    /** Opens the search screen on its first tab with an empty query. */
    public void openSearch() {
        startActivity(new Intent(this, SearchActivity.class)
                .putExtra(SearchActivity.EXTRA_TYPE, getString(R.string.all))
                .putExtra(SearchActivity.EXTRA_QUERY, ""));
    }

    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public void openMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /** Shows the images and videos full screen, starting at position. */
    @Override
    public void openImages(String[] urls, Integer position) {
        // A null position opens the viewer at the first item.
        startActivity(new Intent(this, ImageDetailActivity.class)
                .putExtra(ImageDetailActivity.urlsExtraKey, urls)
                .putExtra(ImageDetailActivity.positionExtraKey, position == null ? 0 : position));
    }

    @Override
    public void onPostSelected(Post post) {
        // Opening from a Post object passes showDetail as false.
        onPostSelected(post.getId(), false);
    }

    /** Opens the post; what became of it comes back as a result (request 1). */
    @Override
    public void onPostSelected(int postId, boolean showDetail) {
        startActivityForResult(new Intent(this, PostDetailsActivity.class)
                .putExtra(PostDetailsActivity.POST_ID_EXTRA_KEY, postId)
                .putExtra(PostDetailsActivity.POST_SHOW_DETAIL_EXTRA_KEY, showDetail), 1);
    }

    /** Opens the new-post screen; the saved post comes back as a result (request 12). */
    @Override
    public void createPost(int type) {
        startActivityForResult(new Intent(this, CreatePostActivity.class)
                .putExtra(Constants.POST_CREATE_TYPE_EXTRA_KEY, type), 12);
    }

    /** The new-post button. */
    public void addNewPost(boolean isHome) {
        createPost(Constants.NONE_TYPE);
    }

    /** Asks for a reason and reports the post or gig. */
    @Override
    public void showComplainDialog(int postId, boolean isGig) {
        // The report is sent with the type "gig" or "post". The toast shows only when the
        // completion callback runs, and the callback returns Unit.INSTANCE because it is a Kotlin
        // function type.
        PostActions.INSTANCE.reportPost(this, isGig ? "gig" : "post", postId, () -> {
            showMessage(R.string.report_sent);
            return Unit.INSTANCE;
        });
    }

    /**
     * Back on the task's root screen asks for a second press (within two seconds) before it
     * closes; elsewhere it closes the screen.
     */
    public void attemptToExitIfRoot(View view) {
        // Example on the root screen: the first press sets exitPending and shows the prompt. A
        // second press within 2000 ms finishes the activity. Once 2000 ms pass, the flag resets
        // and the next press prompts again.
        if (!isTaskRoot() || exitPending) {
            finish();
            return;
        }
        exitPending = true;
        showSnackbar(view, getString(R.string.press_back_again_to_exit), Snackbar.LENGTH_SHORT);
        view.postDelayed(() -> exitPending = false, 2000);
    }

    @Override
    public void showMessageRes(int resId) {
        showMessage(resId);
    }

    @Override
    public void showErrorMessage(int message) {
        showErrorRes(message);
    }

    @Override
    public void showShortToast(int resId) {
        showToastRes(resId);
    }

    @Override
    public void closeKeyboard() {
        hideKeyboard();
    }

    @Override
    public void showNotice(int message) {
        showNotification(message);
    }

    @Override
    public void stopProgress() {
        hideLoading();
    }

    @Override
    public void showText(String msg) {
        showMessage(msg);
    }

    @Override
    public void showInfoText(String content) {
        showInfo(content);
    }

    /** Shows the message in a snackbar on the given view. */
    @Override
    public void showSnackbar(View view, int resId) {
        // Uses a long snackbar, which replaces the reference clearErrors dismisses.
        showSnackbar(view, getString(resId), Snackbar.LENGTH_LONG);
    }

    @Override
    public void startProgress() {
        showLoading();
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean isNetworkConnected() {
        // A missing service and no active network both count as offline.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void askPermission(String permission) {
        // Requests the permission only when it is not yet granted, using request code 1; the
        // answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }
}
