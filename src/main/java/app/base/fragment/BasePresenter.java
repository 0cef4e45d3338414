package app.base.fragment;

import ai.norbero.fluents.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base presenter that keeps the context and provides shared permission and connectivity checks.
 */
public class BasePresenter<T extends CommonView & MvpView> extends MvpBasePresenter<T>
{

    public String tag = getClass().getSimpleName();
    public Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    /**
     * The host context must be an Activity, or the cast fails; request code 1 is used for all
     * permission requests.
     */
    public void requestPermission(String permission)
    {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission},
                    1);
        }
    }

    /**
     * Checks is the internet connected
     * @return if internet connected.
     */
    public boolean isInternetConnected() {
        return checkInternetConnection(null);
    }

    public void requestLocationPermissions(){
        // The request runs only when neither location permission is granted; holding either one
        // skips it.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);
        }
    }

    /**
     * Checks is the internet connected
     * @return if internet connected.
     */
    public boolean checkInternetConnection(@Nullable View view) {

        // An AtomicBoolean is needed because the lambda cannot assign a local variable; it stays
        // false when no view is attached.
        final AtomicBoolean connected = new AtomicBoolean(false);

        ifViewAttached(mvpView -> {
            connected.set(mvpView.isNetworkConnected());
            if (!connected.get()) {
                if (view != null){
                    // A view given by the caller selects the view-anchored message; otherwise the
                    // plain message form is used.
                    mvpView.showSnackbar(view, R.string.internet_connection_failed);
                }
                else{
                    mvpView.showErrorMessage(R.string.internet_connection_failed);
                }
            }
        });

        // The value is read right after ifViewAttached(...) returns, so it depends on the callback
        // running synchronously.
        return connected.get();
    }

    /** Runs the action on the view, only while one is attached. */
    public void runAsync(MvpBasePresenter.ViewAction<T> action) {
        ifViewAttached(action);
    }

    /** Runs the action on the view, only while one is attached. */
    public void dispatchViewAction(MvpBasePresenter.ViewAction<T> action) {
        ifViewAttached(action);
    }

    /** The network check; the view shows the failure. */
    public boolean isConnected() {
        return isInternetConnected();
    }

    /** The network check; the view shows the failure. */
    public boolean isReady() {
        return isInternetConnected();
    }

    /** The network check; the view shows the failure. */
    public boolean canProceed() {
        return isInternetConnected();
    }
}
