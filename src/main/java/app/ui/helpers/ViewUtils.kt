package app.ui.helpers

import android.view.View

/** Shows and hides views. */
object ViewUtils {
    fun show(view: View) = TextStyler.setVisible(view, true)

    /**
     * Unlike show, this calls TextStyler.hide rather than setVisible with false.
     */
    fun hide(view: View) = TextStyler.hide(view)
}
