// Shrunk name of com.hannesdorfmann.mosby3.mvp.MvpPresenter; extends it.
package j.i.a.d;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface e_2<V extends MvpView> extends MvpPresenter<V> {
}
