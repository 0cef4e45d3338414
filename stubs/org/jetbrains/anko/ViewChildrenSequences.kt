// Stand-in for Anko's childrenSequence (org.jetbrains.anko, not served): the group's children in
// order, as they are when iteration starts.
package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup

fun ViewGroup.childrenSequence(): Sequence<View> = Sequence {
    // Changing the children mid-iteration does not throw here, unlike Anko's sequence, which
    // throws ConcurrentModificationException.
    val children = ArrayList<View>()
    for (i in 0 until childCount) {
        children.add(getChildAt(i))
    }
    children.iterator()
}
