// Stand-in for the Kotlin Android Extensions' synthetic view properties of activity_search (the
// compiler plugin is gone): each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_search

import ai.norbero.fluents.R
import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.text_title: TextView get() = findViewById(R.id.text_title)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.history_layout: LinearLayout get() = findViewById(R.id.history_layout)
val Activity.history_recycler_view: RecyclerView get() = findViewById(R.id.history_recycler_view)
