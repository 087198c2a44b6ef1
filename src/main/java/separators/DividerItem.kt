/*
 * A list item for a divider line, drawn by DividerViewHolder. key gives its identity, and
 * data-class equality decides whether its content has changed.
 */
package separators

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R
import components.ItemStyle

/** A thin line between items, inset by the margins (dp). */
@Layout(layoutId = R.layout.item_divider)
data class DividerItem(
    val key: String,
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
    val color: ItemStyle = ItemStyle.ColorResource(R.color.divider_gray),
) : Identifiable {
    override val id: String get() = key

    override fun isContentSame(otherComponent: Any) = otherComponent == this
}
