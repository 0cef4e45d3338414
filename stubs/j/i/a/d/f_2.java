// Shrunk name of com.hannesdorfmann.mosby3.mvp.MvpView; extends it.
package j.i.a.d;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface f_2 extends MvpView {
}
