package ai.norbero.fluents.main.base

/** The MVP fragment base under the name the screens use; it is app.base.fragment.BaseFragment. */
typealias BaseFragment<V, P> = app.base.fragment.BaseFragment<V, P>
