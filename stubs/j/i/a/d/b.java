// Shrunk name of com.hannesdorfmann.mosby3.mvp.MvpBasePresenter; extends it. a(action) and the
// other names the presenters use run the action on the view only while one is attached.
package j.i.a.d;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public class b<V extends MvpView> extends MvpBasePresenter<V> implements e_2<V> {

    /** Shrunk name of MvpBasePresenter.ViewAction (its run is a). */
    public interface a<V> extends MvpBasePresenter.ViewAction<V> {
        void a(V view);

        @Override
        default void run(V view) {
            a(view);
        }
    }

    public void a(a<V> action) {
        ifViewAttached(action);
    }

    public void runOnView(a<V> action) {
        ifViewAttached(action);
    }

    public void execute(a<V> action) {
        ifViewAttached(action);
    }
}
