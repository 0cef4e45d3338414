/*
 * Provides a base for Mosby MVP fragments in which nearly every BaseView call is handed on to the
 * hosting activity, cast to BaseActivity. When the fragment is detached, these calls do nothing,
 * or return false where a Boolean is expected. The fragment sets retainInstance in onCreate, so
 * the instance outlives configuration changes. A lazily built map caches views looked up by id,
 * and onDestroyView empties it.
 */
package app.base.fragment

import ai.norbero.fluents.main.base.BaseActivity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.model.Post
import com.blankj.utilcode.util.LogUtils
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpFragment

/**
 * The host activity must be a BaseActivity. The casts below throw ClassCastException for any other
 * host, while a null activity is skipped.
 */
abstract class BaseMvpFragment<V : BaseView, P : MvpBasePresenter<V>> : MvpFragment<V, P>(), BaseView {
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name rather than
     * BaseMvpFragment.
     */
    val logTag: String = javaClass.simpleName

    /**
     * Forwarding pattern used throughout: check that the activity is attached, then delegate. A
     * call made while detached is dropped with no error and nothing queued.
     */
    override fun onItemClick(view: View, position: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).onItemClick(view, position)
    }

    override fun showMessage(message: String) {
        if (activity != null) (activity as BaseActivity<*, *>).showMessage(message)
    }

    override fun showError(message: String) {
        if (activity != null) (activity as BaseActivity<*, *>).showError(message)
    }

    override fun showErrorRes(resId: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).showErrorRes(resId)
    }

    override fun hideLoading() {
        if (activity != null) (activity as BaseActivity<*, *>).hideLoading()
    }

    override fun showLoadingRes(resId: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).showLoadingRes(resId)
    }

    override fun finish() {
        // Calls Activity.finish directly without the BaseActivity cast, so this one works with any
        // host activity.
        if (activity != null) activity!!.finish()
    }

    override fun hideKeyboard() {
        if (activity != null) (activity as BaseActivity<*, *>).hideKeyboard()
    }

    override fun showEmptyState() {
        if (activity != null) (activity as BaseActivity<*, *>).showEmptyState()
    }

    override fun handleBackPress(): Boolean {
        if (activity != null) return (activity as BaseActivity<*, *>).handleBackPress()
        // A detached fragment reports the back press as not handled, leaving it to the default
        // handling.
        return false
    }

    override fun refreshContent() {
        if (activity != null) (activity as BaseActivity<*, *>).refreshContent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also passed to LogUtils.d along with this fragment's tag, after the
        // normal dispatch.
        LogUtils.d(logTag, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the instance retained, fields such as viewsCache survive configuration changes
        // while the view hierarchy is rebuilt. That is why the cache must be cleared when the view
        // is destroyed.
        retainInstance = true
    }

    override fun onDestroyView() {
        // The keyboard is hidden before the view is torn down, while the activity can still act on
        // the current focus.
        if (activity != null) (activity as BaseActivity<*, *>).hideKeyboard()
        super.onDestroyView()
        // This clearing is needed because the retained instance would otherwise keep views from
        // the destroyed hierarchy. getViewById would then return those stale views instead of
        // views from the new layout.
        clearViewCache()
    }

    override fun showToastRes(resId: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).showToastRes(resId)
    }

    override fun dismissDialog() {
        if (activity != null) (activity as BaseActivity<*, *>).dismissDialog()
    }

    override fun showInfo(message: String?) {
        if (activity != null) (activity as BaseActivity<*, *>).showInfo(message)
    }

    override fun setTitleRes(titleRes: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).setTitleRes(titleRes)
    }

    override fun showLoading() {
        if (activity != null) (activity as BaseActivity<*, *>).showLoading()
    }

    override fun showNotification(res: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).showNotification(res)
    }

    override fun showWarning(message: String) {
        if (activity != null) (activity as BaseActivity<*, *>).showWarning(message)
    }

    override fun showWarningRes(resId: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).showWarningRes(resId)
    }

    override fun hideDialog() {
        if (activity != null) (activity as BaseActivity<*, *>).hideDialog()
    }

    override fun clearErrors() {
        if (activity != null) (activity as BaseActivity<*, *>).clearErrors()
    }

    override fun showChoiceDialog(listRes: Int, listener: DialogInterface.OnClickListener) {
        if (activity != null) (activity as BaseActivity<*, *>).showChoiceDialog(listRes, listener)
    }

    override fun showSnackbarRes(resId: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).showSnackbarRes(resId)
    }

    override fun showConfirmDialog(message: String, listener: DialogInterface.OnClickListener) {
        if (activity != null) (activity as BaseActivity<*, *>).showConfirmDialog(message, listener)
    }

    override fun filterText(text: CharSequence, query: CharSequence) {
        if (activity != null) (activity as BaseActivity<*, *>).filterText(text, query)
    }

    override fun onRetry() {
        if (activity != null) (activity as BaseActivity<*, *>).onRetry()
    }

    override fun setFlag(id: Int, value: Boolean) {
        if (activity != null) (activity as BaseActivity<*, *>).setFlag(id, value)
    }

    override fun onPostSelected(post: Post) {
        if (activity != null) (activity as BaseActivity<*, *>).onPostSelected(post)
    }

    override fun sendImages(vararg imagePath: String, parentId: Int?) {
        // The vararg array must be spread with the * operator, and parentId must be passed by name
        // because it follows the vararg.
        if (activity != null) (activity as BaseActivity<*, *>).sendImages(*imagePath, parentId = parentId)
    }

    override fun openUserProfile(userId: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).openUserProfile(userId)
    }

    /**
     * This method is not an override, so callers holding only a BaseView reference cannot reach
     * it.
     */
    fun openGigDetails(gigId: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).openGigDetails(gigId)
    }

    override fun openImages(vararg urls: String, position: Int?) {
        if (activity != null) (activity as BaseActivity<*, *>).openImages(*urls, position = position)
    }

    override fun createPost(type: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).createPost(type)
    }

    override fun showComplainDialog(postId: Int, isGig: Boolean) {
        if (activity != null) (activity as BaseActivity<*, *>).showComplainDialog(postId, isGig)
    }

    override fun onPostSelected(postId: Int, showDetail: Boolean) {
        if (activity != null) (activity as BaseActivity<*, *>).onPostSelected(postId, showDetail)
    }

    override fun showMessageRes(resId: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).showMessageRes(resId)
    }

    override fun showErrorMessage(message: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).showErrorMessage(message)
    }

    override fun showShortToast(resId: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).showShortToast(resId)
    }

    override fun closeKeyboard() {
        if (activity != null) (activity as BaseActivity<*, *>).closeKeyboard()
    }

    override fun showNotice(message: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).showNotice(message)
    }

    override fun stopProgress() {
        if (activity != null) (activity as BaseActivity<*, *>).stopProgress()
    }

    override fun showText(msg: String) {
        if (activity != null) (activity as BaseActivity<*, *>).showText(msg)
    }

    override fun showInfoText(content: String?) {
        if (activity != null) (activity as BaseActivity<*, *>).showInfoText(content)
    }

    override fun showSnackbar(view: View, resId: Int) {
        if (activity != null) (activity as BaseActivity<*, *>).showSnackbar(view, resId)
    }

    override fun startProgress() {
        if (activity != null) (activity as BaseActivity<*, *>).startProgress()
    }

    /** Not connected while detached. */
    override fun isNetworkConnected(): Boolean = activity != null && (activity as BaseActivity<*, *>).isNetworkConnected()

    override fun askPermission(permission: String) {
        if (activity != null) (activity as BaseActivity<*, *>).askPermission(permission)
    }

    /**
     * This is a no-op if no lookup has happened yet and the map was never created.
     */
    open fun clearViewCache() {
        viewsCache?.clear()
    }

    /**
     * Maps a view id to the view found for it. It is created on the first getViewById call.
     */
    private var viewsCache: HashMap<Int, View?>? = null

    /**
     * For example, the first call for an id runs findViewById and stores the result, and a second
     * call returns the stored view without searching. A lookup that finds nothing stores null,
     * which reads back as a miss, so the search repeats on the next call.
     */
    open fun getViewById(id: Int): View? {
        if (viewsCache == null) viewsCache = HashMap()
        var view: View? = viewsCache!![id]
        if (view == null) {
            // Before onCreateView or after onDestroyView there is no root, so null is returned and
            // nothing is cached.
            val root = this.view ?: return null
            view = root.findViewById(id)
            viewsCache!![id] = view
        }
        return view
    }
}
