/*
 * Suggested add-on items and the section that holds them in a row. Options is a sealed type
 * covering both placements. The Standard layout is a buy-page row. A SuggestedAddOnPosition places
 * a card in the row. Both types use data-class equality for content checks.
 */
package app.ui.components

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.Product

/**
 * An add-on product for sale for reservation [reservationId] at location [locationId], drawn as
 * [options] says: a card at its position in the suggested add-ons row, or a standard row of the buy
 * page. When [opensBuyPage], a tap opens the buy page.
 */
@Layout(layoutId = R.layout.item_suggested_add_on)
data class SuggestedAddOnItem(
    val product: Product,
    val options: Options,
    val locationId: String,
    val reservationId: String,
    val opensBuyPage: Boolean = false,
) : Identifiable {
    /**
     * The id is the product's id, so the same product keeps its row while other fields change.
     */
    override val id: String get() = product.id

    /**
     * Equality covers every field, so a change of position or of opensBuyPage redraws the item.
     */
    override fun isContentSame(otherComponent: Any) = otherComponent == this

    /** How the item is placed. */
    sealed interface Options {
        enum class Layout : Options { Standard }
    }

    /**
     * Nesting in the companion object makes the position enum's path
     * SuggestedAddOnItem.Companion.Positions.SuggestedAddOnPosition, which is how the holder
     * imports it.
     */
    companion object {
        object Positions {
            /** Where a card stands in the suggested add-ons row. */
            enum class SuggestedAddOnPosition : Options { FirstPosition, MiddlePosition, LastPosition }
        }
    }
}

/** The row of suggested add-ons of a reservation. */
@Layout(layoutId = R.layout.component_suggested_add_ons)
data class SuggestedAddOnsSection(val key: String, val items: List<SuggestedAddOnItem>) : Identifiable {
    /**
     * The id is the caller-given key, so one reservation's row keeps its identity as its items
     * change.
     */
    override val id: String get() = key

    override fun isContentSame(otherComponent: Any) = otherComponent == this
}
