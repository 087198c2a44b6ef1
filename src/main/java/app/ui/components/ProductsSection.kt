/*
 * Holds the data for one product list section, laid out with product_section_list, along with
 * booking details such as class, spot and guest. isContentSame decides whether another component
 * shows the same content.
 */
package app.ui.components

import logging.Logger
import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.ReservationType
import com.caldano.gritty.repository.models.Product

@Layout(layoutId = R.layout.product_section_list)
data class ProductsSection(
    override val id: String,
    val products: List<Product>,
    val locationId: String,
    val locationName: String,
    val singleStepBuyingBooking: Boolean,
    val classId: String,
    val reservationType: ReservationType,
    val isForSelf: Boolean,
    val guestEmail: String,
    val spotId: String
) : Identifiable {
    init {
        Logger.logCreate()
    }

    /**
     * Only products and locationId are compared, so the other fields may differ. Anything that is
     * not a ProductsSection casts to null, which makes the products comparison false.
     */
    override fun isContentSame(otherComponent: Any): Boolean {
        Logger.logEnter()
        val otherProductSection = otherComponent as? ProductsSection
        return this.products == otherProductSection?.products && otherProductSection?.locationId == this.locationId
    }
}
