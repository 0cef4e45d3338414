package app.base.fragment;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The view operations every screen offers its presenter: messages, progress, the network check
 * and permission requests.
 */
public interface CommonView extends MvpView {
    /** Shows a message. */
    void showMessageRes(int resId);

    /** Shows an error. */
    void showErrorMessage(int message);

    /** Shows a short toast. */
    void showShortToast(int resId);

    /** Hides the keyboard. */
    void closeKeyboard();

    /** Shows a notification. */
    void showNotice(int message);

    /** Hides the progress. */
    void stopProgress();

    /** Shows a message. */
    void showText(String msg);

    /** Shows an info text. */
    void showInfoText(String content);

    /** Shows a message anchored to a view. */
    void showSnackbar(View view, int resId);

    /** Shows the progress. */
    void startProgress();

    /** Tells whether the network is connected. */
    boolean isNetworkConnected();

    /** Asks for a permission. */
    void askPermission(String permission);
}
