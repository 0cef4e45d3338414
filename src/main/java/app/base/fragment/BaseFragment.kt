package app.base.fragment

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/** The MVP fragment base under the name the screens use; it is BaseMvpFragment. */
abstract class BaseFragment<V : BaseView, P : MvpBasePresenter<V>> : BaseMvpFragment<V, P>()
