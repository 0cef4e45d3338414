package ai.norbero.fluents.utils

import ai.norbero.fluents.R
import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.TextView
import androidx.annotation.ColorRes
import app.model.GigItem
import app.ui.helpers.IconLoader
import app.ui.helpers.ShareContentKt
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue

/** The text shared for a gig: its title, then its page's link. */
fun getGigContent(context: Context, gig: GigItem): String = ShareContentKt.getGigContent(context, gig)

/** Shows the icon before the text, tinted with the colour. */
fun TextView.setIcon(icon: IconValue, @ColorRes colorRes: Int = R.color.colorPrimary) = IconLoader.applyIcon(this, icon, colorRes)

/** Shows the icon before the text in the icon set's own colour. */
fun TextView.setIconDefault(icon: IconValue) = IconLoader.setIcon(this, icon)

/** The author image's exit animation on the details screens. */
object AnimationHelper {
    // Only a started, unfinished Animation counts. view.animate() does not set view.animation, so
    // its runs read false.
    fun isAnimating(view: View): Boolean = view.animation?.let { it.hasStarted() && !it.hasEnded() } ?: false

    // Shrinks the view to nothing. It starts on its own and leaves the view at scale 0.
    fun getExitAnimator(view: View): ViewPropertyAnimator = view.animate().scaleX(0f).scaleY(0f)
}
