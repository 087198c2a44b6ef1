/*
 * Fills the row's text, end icon, style, padding and tap action from the item on every bind; the
 * previous item is not consulted.
 */
package components

import android.view.View
import android.widget.TextView
import app.checkin.StrictlyNecessaryEventSender
import app.checkin.dp
import component.BaseViewHolder
import logging.Logger
import separators.paint

/** Draws an [AddOnProductItem]; a tap sends the item to [rowClicks]. */
class AddOnProductHolder(
    private val view: View,
    private val rowClicks: StrictlyNecessaryEventSender<AddOnProductItem>,
) : BaseViewHolder<AddOnProductItem>(view) {
    override fun bind(previous: AddOnProductItem?, current: AddOnProductItem) {
        Logger.enter { "key=${current.key}" }
        // The item's layout root must be a TextView, or this cast throws.
        val row = view as TextView
        row.text = current.text
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, current.cta.drawableRes, 0)
        row.paint(current.styles)
        val padding = current.padding.dp
        row.setPaddingRelative(16.dp, padding, 16.dp, padding)
        // A new listener is set on each bind, so a recycled row sends its current item.
        row.setOnClickListener { rowClicks.send(current) }
    }
}
