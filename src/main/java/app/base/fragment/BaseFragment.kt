package app.base.fragment

/** The MVP fragment base under the name the screens use; it is BaseMvpFragment. */
abstract class BaseFragment<V : BaseView, P : j.i.a.d.b<V>> : BaseMvpFragment<V, P>()
