/*
 * Helpers that set a text view in bold and read or set a view's visibility, where hidden means
 * gone.
 */
package app.ui.helpers

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

/** Emphasis and visibility of views. */
object TextStyler {
    /** Sets the text in bold. */
    @JvmStatic
    fun applyStyle(view: TextView) {
        // Keeps the current typeface and adds only bold.
        view.setTypeface(view.typeface, Typeface.BOLD)
    }

    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun hide(view: View) = setVisible(view, false)
}
