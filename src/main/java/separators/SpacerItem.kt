/*
 * A list item of blank coloured space, drawn by SpacerViewHolder, with key as its identity and
 * equality as its content check.
 */
package separators

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R
import components.ItemStyle

/** Empty room [padding] dp high in [color]. */
@Layout(layoutId = R.layout.item_spacer)
data class SpacerItem(val key: String, val padding: Int, val color: ItemStyle) : Identifiable {
    override val id: String get() = key

    override fun isContentSame(otherComponent: Any) = otherComponent == this
}
