/*
 * A FastAdapter card row built from a title, a material icon value and a colour, with the icon
 * drawn as a new drawable on each bind.
 */
package app.model

import ai.norbero.fluents.R
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue

/** A card of the menu and profile grids: a white icon and title on the card's colour. */
class MenuItem(val title: String, val icon: IconValue, val color: Int) : AbstractItem<MenuItem.ViewHolder>() {

    override val type: Int
        get() = R.id.menu_item_id

    override val layoutRes: Int
        get() = R.layout.view_item_menu_card

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<MenuItem>(view) {
        // The layout's root view must be a CardView, or this cast fails when the holder is
        // created.
        private val card = view as CardView
        private val icon = view.findViewById<ImageView>(R.id.icon)!!
        private val title = view.findViewById<TextView>(R.id.title)!!

        override fun bindView(item: MenuItem, payloads: MutableList<Any>) {
            card.setCardBackgroundColor(item.color)
            // MaterialDrawableBuilder builds a fresh white drawable from the icon value each time,
            // sized by the library's defaults.
            icon.setImageDrawable(MaterialDrawableBuilder.with(card.context).setIcon(item.icon).setColor(Color.WHITE).build())
            title.text = item.title
        }

        // Only the title is cleared; the icon and the card colour stay until the next bind
        // overwrites them.
        override fun unbindView(item: MenuItem) {
            title.text = null
        }
    }
}
