/*
 * Holds Kotlin extension and top-level helpers for the app's UI, compiled into a class named
 * ViewUtilsKt so Java callers see that name. They cover media-path checks, date parsing, tag entry
 * on an AutoCompleteTextView paired with chips added to a flex layout, dp conversion, permission
 * requests that run a block only on grant, scrolling, binding a Post into a post item view, and
 * mapping notification keys to a colored label. bindItem fills views by id constants and routes
 * profile and image clicks to the hosting BaseActivity when the view's context is one.
 */
@file:JvmName("ViewUtilsKt")

package app.ui.helpers

import ai.norbero.fluents.Application
import ai.norbero.fluents.R
import ai.norbero.fluents.main.base.BaseActivity
import ai.norbero.fluents.views.CircularImageView
import ai.norbero.fluents.views.SquareFrameLayout

import android.Manifest
import android.content.res.Resources
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.PermissionUtils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

import app.config.ViewIds.description
import app.config.ViewIds.indicator
import app.config.ViewIds.pager
import app.config.ViewIds.postContent
import app.config.ViewIds.post_time
import app.config.ViewIds.share_post
import app.config.ViewIds.tag_content
import app.config.ViewIds.user_avatar
import app.config.ViewIds.user_name
import app.config.ViewIds.user_type
import app.enums.NotificationType
import app.model.Post

import utils.media.MediaTypeUtils

import java.util.Date

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue
import net.steamcrafted.materialiconlib.MaterialIconView

// a path that is not an image counts as a video
fun String.isVideo(): Boolean {
    return !MediaTypeUtils.isImage(this)
}

fun String.isVideoOnline(): Boolean {
    // m4v may appear anywhere in the string, while mp4 and mov must end it, so a path with a query
    // string after .mp4 does not count as video.
    return contains("m4v") || endsWith(".mp4") || endsWith(".mov")
}

fun String.toDate(): Date {
    return FormatterUtil.apiDateFormat.parse(this)
}

/**
 * Reports a tag name through three paths: picking a suggestion, pressing Done, or typing a
 * trailing comma or space; the field text is not cleared here.
 */
fun AutoCompleteTextView.setOnAddTagListener(callback: (name: String) -> Unit) {
    onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
        callback.invoke(parent.getItemAtPosition(position) as String)
    }

    setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback.invoke(v.text.toString())
            // Returning true consumes the Done action; other actions fall through to default
            // handling.
            true
        } else false
    }

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                if (it.isNotEmpty() && (it.last() == ',' || it.last() == ' ')) {
                    // The trailing separator is dropped, so typing "art," reports "art", and a
                    // lone comma reports an empty name.
                    callback.invoke(it.subSequence(0, it.length - 1).toString())
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun FlexboxLayout.getAllChips(): List<Chip> {
    // Non-Chip children are skipped, so other views in the layout never appear in the list.
    return (0 until childCount).mapNotNull { getChildAt(it) as? Chip }
}

fun FlexboxLayout.clearChips() {
    // Removal runs over a snapshot list, so removing views does not shift the indices being read.
    getAllChips().forEach { removeView(it) }
}

fun ViewGroup.addChip(text: String, removeCallback: (message: String) -> Unit) {
    // Inflated with a null parent, so the layout's root params are ignored and the params below
    // apply.
    val chip = LayoutInflater.from(context).inflate(R.layout.view_chip_hashtags, null) as Chip
    chip.text = text
    val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.rightMargin = 4.dp2px()
    // Inserts before the last child, keeping that view at the end: with two chips and one trailing
    // view (childCount 3) the new chip goes to index 2; an empty group gives -1, which ViewGroup
    // treats as append.
    addView(chip, childCount - 1, params)
    chip.setOnCloseIconClickListener {
        // The chip is removed first, then the callback gets its text.
        removeView(chip)
        removeCallback.invoke(chip.text.toString())
    }
}

fun Int.dp2px(): Int {
    val scale = Resources.getSystem().displayMetrics.density
    // Rounds to nearest using the system display density: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
    // px.
    return (this * scale + 0.5f).toInt()
}

/**
 * Requests the permissions through PermissionUtils; func runs only in onGranted, and a denial does
 * nothing.
 */
fun Any.checkPermissions(vararg permissions: String, func: () -> Unit) {
    PermissionUtils.permission(*permissions)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onDenied() {}

                override fun onGranted() {
                    func()
                }
            }).request()
}

fun Any.checkCameraPermission(function: () -> Unit) {
    // Asks for the storage and camera groups in one request before running function.
    checkPermissions(Manifest.permission_group.STORAGE, Manifest.permission_group.CAMERA, func = function)
}

fun NestedScrollView.scrollToBottom() {
    // Expects at least one child; with last child bottom 1200, no padding, scrollY 300 and height
    // 800, delta is 100.
    val lastChild = getChildAt(childCount - 1)
    val bottom = lastChild.bottom + paddingBottom
    val delta = bottom - (scrollY + height)
    // scroll by the distance left to the last child's bottom
    smoothScrollBy(0, delta)
}

/**
 * Shows the view and fills it from the post; the avatar and name open the poster's profile, and
 * media taps open every media URL at the tapped position.
 */
fun bindItem(post: Post, view: View) {
    view.visibility = View.VISIBLE
    val context = view.context
    val user = post.user
    ImageLoader.loadFromContext(context,
            user?.avatar,
            view.findViewById<CircularImageView>(user_avatar))

    view.findViewById<CircularImageView>(user_avatar).setOnClickListener {
        (view.context as? BaseActivity<*, *>)?.openProfile(post.userId)
    }

    view.findViewById<TextView>(user_name).setOnClickListener {
        (view.context as? BaseActivity<*, *>)?.openProfile(post.userId)
    }

    view.findViewById<TextView>(user_name).text = user?.name

    view.findViewById<TextView>(user_type).text = user?.getTypeLabel(context)

    // The user-type text is set above but the label is always hidden.
    view.findViewById<TextView>(user_type).visibility = View.GONE

    view.findViewById<TextView>(post_time).text = post.postTime

    IconLoader.setIcon(view.findViewById(post_time), post.timeIcon)

    view.findViewById<TextView>(description).text = post.description

    view.findViewById<TextView>(tag_content).text = post.tagText

    view.findViewById<TextView>(tag_content).visibility = if (post.hasTags) View.VISIBLE else View.GONE

    view.findViewById<MaterialIconView>(share_post).visibility = if (post.shareLink != null) View.VISIBLE else View.GONE

    view.findViewById<MaterialIconView>(share_post).setImageDrawable(IconLoader.drawable(context, IconValue.SHARE_VARIANT))

    val postImages = post.media
    // No media hides the frame, one item shows it without dots, and two or more show the frame and
    // the dots.
    view.findViewById<SquareFrameLayout>(postContent).visibility = if (postImages.isNotEmpty()) View.VISIBLE else View.GONE
    view.findViewById<ViewPager2>(pager).adapter = Post.MediaAdapter(postImages) {
        (view.context as? BaseActivity<*, *>)?.openImages(*postImages.map { it.url }.toTypedArray(), position = it)
    }

    view.findViewById<WormDotsIndicator>(indicator).setViewPager2(view.findViewById(pager))
    view.findViewById<WormDotsIndicator>(indicator).visibility = if (postImages.size > 1) View.VISIBLE else View.GONE


    val noContentView = view.findViewById<View>(R.id.no_content_share)
    // The placeholder shows only when the post has no description text.
    noContentView.visibility = if (post.description.isNullOrEmpty())  View.VISIBLE else View.GONE
}

fun String.getNotificationIndex(): Int {
    // Linear search over NotificationType keys after lowercasing this string; with no match the
    // result stays 0, the same as the first type.
    var i = 0
    for (type in NotificationType.values()) {
        if (type.key == this.toLowerCase()) {
            i = type.ordinal
            break
        }
    }
  return i
}


/**
 * Picks the label by index from the notification_type string array, so indexes from
 * getNotificationIndex must follow that array's order, and an index past its end throws. The label
 * is wrapped in corner brackets and colored with the primary color over its whole length.
 */
fun Any.getNotificationType(index: Int): SpannableString {
    val ctx = Application.appContext
    val array = ctx.resources.getStringArray(R.array.notification_type)
    val text = SpannableString("「" + array.get(index) + "」")
    text.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorPrimary)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}
