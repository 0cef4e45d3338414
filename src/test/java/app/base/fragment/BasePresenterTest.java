/*
 * ScreenActivity is a minimal BaseActivity whose presenter is an ActivityPresenter bound to it,
 * and every navigation method is left empty. The tests switch off the shadow ConnectivityManager's
 * active network. They then look for the material snackbar's text to see whether the failure was
 * shown. The second test destroys the screen while the network stays up, to show the check depends
 * on an attached view.
 */
package app.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.base.BaseActivity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import app.model.Post;
import app.mvp.base.activity.ActivityPresenter;
import app.mvp.base.activity.ActivityView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The presenter's network check acts through its view, and only while the view is attached. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    public static class ScreenActivity extends BaseActivity<ActivityView, ActivityPresenter> implements ActivityView {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate runs, so whatever the base class builds
            // during creation already uses the app theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public ActivityPresenter createPresenter() {
            return new ActivityPresenter(this);
        }

        /**
         * Exposes the activity's presenter field to the tests in this class.
         */
        ActivityPresenter presenter() {
            return presenter;
        }

        @Override
        public void openUserProfile(int userId) {
        }

        @Override
        public void openImages(String[] urls, Integer position) {
        }

        @Override
        public void createPost(int type) {
        }

        @Override
        public void showComplainDialog(int postId, boolean isGig) {
        }

        @Override
        public void onPostSelected(Post post) {
        }

        @Override
        public void onPostSelected(int postId, boolean showDetail) {
        }
    }

    private static CharSequence snackbarText(ScreenActivity activity) {
        // Runs pending main-looper tasks first, so a snackbar shown through a posted message is in
        // the view tree before it is searched. Returns null when no snackbar text view exists.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText();
    }

    @Test
    public void offlineCheckShowsTheFailureOnTheAttachedScreen() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        ActivityPresenter presenter = activity.presenter();

        // With the default connected network the check passes and shows nothing.
        assertTrue(presenter.checkInternetConnection(null));
        assertNull(snackbarText(activity));

        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);
        // Calling isInternetConnected by itself also shows the failure snackbar, as the next
        // assertion expects.
        assertFalse(presenter.isInternetConnected());
        assertEquals(activity.getString(R.string.internet_connection_failed), String.valueOf(snackbarText(activity)));
    }

    @Test
    public void viewActionsStopWhenTheScreenIsDestroyed() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ActivityPresenter presenter = controller.get().presenter();
        assertTrue(presenter.checkInternetConnection(null));

        controller.pause().stop().destroy();
        NetworkInfo network = controller.get().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Confirms the network is still reported as up, so the failed check below cannot come from
        // connectivity.
        assertTrue(network.isConnected());
        // The check runs on the view; with none attached it cannot pass.
        assertFalse(presenter.checkInternetConnection(null));
    }
}
