// Stand-in for the Kotlin Android Extensions synthetic views of activity_search (the compiler
// plugin is gone): each view the screen uses, looked up by its id once and then kept, as the
// plugin's view cache did (a view the toolbar takes out while search is expanded stays reachable).
package kotlinx.android.synthetic.main.activity_search

import ai.norbero.fluents.R
import ai.norbero.fluents.main.base.BaseActivity
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

@Suppress("UNCHECKED_CAST")
private fun <T : View> Activity.view(id: Int): T =
        ((this as? BaseActivity<*, *>)?.findCachedView(id) ?: findViewById<T>(id)) as T

val Activity.toolbar: Toolbar get() = view(R.id.toolbar)
val Activity.text_title: TextView get() = view(R.id.text_title)
val Activity.tabLayout: TabLayout get() = view(R.id.tabLayout)
val Activity.viewPager: ViewPager get() = view(R.id.viewPager)
val Activity.history_layout: LinearLayout get() = view(R.id.history_layout)
val Activity.history_recycler_view: RecyclerView get() = view(R.id.history_recycler_view)
