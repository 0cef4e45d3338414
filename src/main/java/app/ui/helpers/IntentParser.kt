package app.ui.helpers

import android.app.Activity
import android.content.Intent

/** Reads the place a place picker handed back to a screen. */
object IntentParser {
    const val PLACE_NAME_EXTRA_KEY = "IntentParser.PLACE_NAME_EXTRA_KEY"
    const val PLACE_ADDRESS_EXTRA_KEY = "IntentParser.PLACE_ADDRESS_EXTRA_KEY"

    /** The picked place as [name, address]; null for a result that holds no place. */
    @JvmStatic
    fun parseLocation(requestCode: Int, resultCode: Int, data: Intent?): Array<String>? {
        val name = data?.getStringExtra(PLACE_NAME_EXTRA_KEY)
        if (resultCode != Activity.RESULT_OK || name == null) {
            return null
        }
        return arrayOf(name, data.getStringExtra(PLACE_ADDRESS_EXTRA_KEY) ?: name)
    }
}
