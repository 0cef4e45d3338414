// Stand-in for Anko's custom view properties (org.jetbrains.anko, not served): textColorResource.
package org.jetbrains.anko

import android.widget.TextView

var TextView.textColorResource: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(colorId) = setTextColor(context.getColor(colorId))
