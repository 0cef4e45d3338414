package app.base.fragment;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The view operations every screen offers its presenter: messages, progress, the network check
 * and permission requests.
 */
public interface CommonView extends MvpView {
    /** Shows a message. */
    void a(int resId);

    /** Shows an error. */
    void g(int message);

    /** Shows a short toast. */
    void d(int resId);

    /** Hides the keyboard. */
    void b();

    /** Shows a notification. */
    void f(int message);

    /** Hides the progress. */
    void g();

    /** Shows a message. */
    void b(String msg);

    /** Shows an info text. */
    void d(String content);

    /** Shows a message anchored to a view. */
    void a(View view, int resId);

    /** Shows the progress. */
    void e();

    /** Tells whether the network is connected. */
    boolean i();

    /** Asks for a permission. */
    void a(String permission);
}
