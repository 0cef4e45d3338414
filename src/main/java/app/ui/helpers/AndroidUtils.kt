/*
 * Gathers stateless Android helpers in one object: screen measurement through the window manager's
 * default display, density-based dp and pixel conversion, drawable-to-bitmap rendering, launching
 * WebviewActivity with a URL extra, copying text to the clipboard, and building post and gig page
 * addresses from numeric ids. The height and width getters both go through getScreenSize, so each
 * call queries the display again, and no state is kept between calls.
 */
package app.ui.helpers

import ai.norbero.fluents.main.common.WebviewActivity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.WindowManager

object AndroidUtils {
    fun getScreenSize(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    fun getPostUrl(id: Int): String {
        return "https://social.example/posts/view/$id"
    }

    fun getScreenHeight(context: Context): Int {
        return getScreenSize(context).y
    }

    fun getScreenWidth(context: Context): Int {
        return getScreenSize(context).x
    }

    fun getGigUrl(id: Int): String {
        return "https://social.example/gigs/view/$id"
    }

    fun dpToPx(dp: Float, context: Context): Float {
        // Scales by densityDpi over the 160 dpi baseline, so 10 dp at 480 dpi gives 10 × 3 = 30
        // px; pxToDp divides by the same factor.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun pxToDp(px: Float, context: Context): Float {
        return  px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun toBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable hands back its own bitmap directly rather than being drawn into a new
        // one.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Other drawables are drawn at their intrinsic size into a new ARGB_8888 bitmap, with
        // bounds set to fill the whole canvas.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun openWebView(context: Context, url: String) {
        try {
            val i = Intent(context, WebviewActivity::class.java)
            i.putExtra("URL", url)
            context.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

    }

    fun copyToClipboard(context: Context, text: String?) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text serves as both the clip's label and its content.
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
    }
}
