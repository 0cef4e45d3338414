package app.ui.helpers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import places.PlaceAutocompleteActivity

/**
 * The place picker behind PlaceAutoCompleteView: a touch opens the places service's autocomplete
 * (request code 10000) from the view's screen, and the screen's result is read back as
 * [place id, place name, address].
 */
object IntentParser {
    /**
     * Activities must compare their onActivityResult request code with this value.
     */
    const val PLACE_AUTOCOMPLETE_REQUEST_CODE = 10000

    /** The places stand-in needs no key or client to set up. */
    @JvmStatic
    fun setup(context: Context) {
    }

    @JvmStatic
    fun handleTouch(view: View) {
        var context = view.context
        // A view's context may be a wrapper such as a themed context. If no Activity is found, the
        // touch does nothing.
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        (context as? Activity)?.startActivityForResult(
                Intent(context, PlaceAutocompleteActivity::class.java), PLACE_AUTOCOMPLETE_REQUEST_CODE)
    }

    /** The chosen place; null for another request or when none was chosen. */
    @JvmStatic
    fun parse(requestCode: Int, resultCode: Int, data: Intent?): Array<String>? {
        // A cancelled picker, another request or no data all give null.
        if (requestCode != PLACE_AUTOCOMPLETE_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null
        }
        // Missing extras become empty strings, so a non-null result always has three entries.
        return arrayOf(data.getStringExtra(PlaceAutocompleteActivity.EXTRA_ID) ?: "",
                data.getStringExtra(PlaceAutocompleteActivity.EXTRA_NAME) ?: "",
                data.getStringExtra(PlaceAutocompleteActivity.EXTRA_ADDRESS) ?: "")
    }

    /**
     * Same as parse().
     */
    @JvmStatic
    fun parseLocation(requestCode: Int, resultCode: Int, data: Intent?): Array<String>? = parse(requestCode, resultCode, data)
}
