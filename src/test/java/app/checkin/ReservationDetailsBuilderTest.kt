/*
 * Checks ReservationDetailsBuilder on plain model objects, with Robolectric supplying real
 * resources for its strings. Helpers build a reservation at an optional location and product
 * sections of chosen sizes. Each test traces how item counts and positions follow from those
 * inputs.
 */
package app.checkin

import app.ui.components.SuggestedAddOnItem
import app.ui.components.SuggestedAddOnItem.Companion.Positions.SuggestedAddOnPosition
import app.ui.components.SuggestedAddOnsSection
import com.caldano.gritty.api.models.ReservationType
import com.caldano.gritty.repository.models.ClassEntity
import com.caldano.gritty.repository.models.Location
import com.caldano.gritty.repository.models.Order
import com.caldano.gritty.repository.models.Product
import com.caldano.gritty.repository.models.ProductSection
import com.caldano.gritty.repository.models.Reservation
import com.caldano.gritty.repository.models.ScheduledClass
import components.AddOnProductItem
import components.SubtitleItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReservationDetailsBuilderTest {
    private val builder = ReservationDetailsBuilder(RuntimeEnvironment.getApplication().resources)

    /**
     * Only the location varies, and a null location is expected to produce no suggestions.
     */
    private fun reservation(location: Location?) = Reservation(
        "1001", ScheduledClass("301", "", "", ClassEntity("c", "Ride 45", null, null), location, emptyList()),
        null, "booked", ReservationType.entries.first(), true, false, null,
    )

    /**
     * For example, products(2, 4) gives section s0 with p01 and p02, and section s1 with p11 to
     * p14.
     */
    private fun products(vararg counts: Int) = counts.mapIndexed { s, count ->
        ProductSection("s$s", null, (1..count).map { Product("p$s$it", "P", "1.00") })
    }

    @Test
    fun addOnsSectionForNoEmptyAndPriorOrders() {
        // A null order list gives no items, while an empty list still builds three items, the
        // third inviting a first add-on.
        assertEquals(emptyList<Any>(), builder.buildAddOnsItems(null))
        val empty = builder.buildAddOnsItems(emptyList())
        assertEquals(3, empty.size)
        assertEquals("Buy an add-on", (empty[2] as AddOnProductItem).text)
        // Orders whose last fields are 2 and 1 show a count of 3, so the label sums those fields
        // rather than counting the orders.
        val prior = builder.buildAddOnsItems(listOf(Order("1", "Water", 2), Order("2", "Towel", 1)))
        assertEquals(5, prior.size)
        assertEquals("Add-ons (3)", (prior[2] as AddOnProductItem).text)
        assertEquals("View order details", (prior[3] as SubtitleItem).subtitle)
    }

    @Test
    fun suggestedAddOnsTakeThreeProductsWithTheirPositions() {
        val located = reservation(Location("l1", "Downtown", null, false, null))
        // Takes the suggested-add-ons section at index 1 and lists each suggestion's position
        // option.
        fun positions(vararg counts: Int) =
            (builder.buildSuggestedAddOns(located, products(*counts))[1] as SuggestedAddOnsSection).items
                .map(SuggestedAddOnItem::options)
        assertEquals(listOf(SuggestedAddOnPosition.FirstPosition), positions(1))
        assertEquals(listOf(SuggestedAddOnPosition.FirstPosition, SuggestedAddOnPosition.LastPosition), positions(2))
        // Six products across two sections still give one suggestion for each
        // SuggestedAddOnPosition entry, in declaration order.
        assertEquals(SuggestedAddOnPosition.entries, positions(2, 4))
        assertEquals(emptyList<Any>(), builder.buildSuggestedAddOns(located, null))
        assertEquals(emptyList<Any>(), builder.buildSuggestedAddOns(reservation(null), products(2)))
    }
}
