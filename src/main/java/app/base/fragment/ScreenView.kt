/*
 * Extends CommonView with string and resource variants for messages, errors, warnings, loading,
 * dialogs and navigation. The default methods forward to abstract ones: showMessage(resId) and
 * showSuccess go to showToastRes, showError(resId) to showErrorRes, and the progress calls to the
 * loading calls. An implementer therefore only writes the abstract members, and overriding a
 * target such as showToastRes changes every call that forwards to it.
 */
package app.base.fragment

import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import app.model.Post

/**
 * The readable view contract of every screen: messages, errors, progress, dialogs and the
 * navigation that presenters ask for. BaseActivity does the work; BaseMvpFragment hands it on
 * to its activity.
 */
interface ScreenView : CommonView {
    fun onItemClick(view: View, position: Int)

    fun showMessage(message: String)

    fun showMessage(@StringRes resId: Int) = showToastRes(resId)

    fun showError(message: String)

    fun showError(@StringRes resId: Int) = showErrorRes(resId)

    fun showErrorRes(@StringRes resId: Int)

    fun showSuccess(@StringRes resId: Int) = showToastRes(resId)

    fun showInfo(message: String?)

    fun showWarning(message: String)

    fun showWarningRes(@StringRes resId: Int)

    fun showNotification(@StringRes res: Int)

    fun showToastRes(@StringRes resId: Int)

    fun showSnackbarRes(@StringRes resId: Int)

    fun clearErrors()

    fun showLoading()

    fun showLoadingRes(@StringRes resId: Int)

    fun hideLoading()

    fun showProgress() = showLoading()

    fun showProgressWithText(@StringRes resId: Int) = showLoadingRes(resId)

    fun hideProgress() = hideLoading()

    fun dismissDialog()

    fun hideDialog()

    fun showChoiceDialog(listRes: Int, listener: DialogInterface.OnClickListener)

    fun showConfirmDialog(message: String, listener: DialogInterface.OnClickListener)

    /**
     * Without isGig the complaint is about a post, since isGig defaults to false.
     */
    fun showComplainDialog(postId: Int, isGig: Boolean = false)

    fun setTitleRes(@StringRes titleRes: Int)

    fun finish()

    fun hideKeyboard()

    fun showEmptyState()

    fun handleBackPress(): Boolean

    fun refreshContent()

    fun onRetry()

    fun filterText(text: CharSequence, query: CharSequence)

    fun setFlag(id: Int, value: Boolean)

    fun sendImages(vararg imagePath: String, parentId: Int?)

    fun openUserProfile(userId: Int)

    /**
     * position must be passed by name, because it comes after the vararg; null is the default.
     */
    fun openImages(vararg urls: String, position: Int? = null)

    /**
     * The spread operator passes the same array on to openImages, and position keeps its named
     * argument.
     */
    fun showImages(vararg urls: String, position: Int? = null) = openImages(*urls, position = position)

    fun createPost(type: Int = 0)

    fun onPostSelected(post: Post)

    fun onPostSelected(postId: Int, showDetail: Boolean = false)
}
