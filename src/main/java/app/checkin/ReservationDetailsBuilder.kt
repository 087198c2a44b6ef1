/*
 * Turns reservation, order and suggested-product data into title strings and Identifiable list
 * items, reading text through the injected Resources. Both list builders return emptyList() when
 * their input is missing, so a caller can concatenate sections without null checks.
 * buildAddOnsItems uses addOnsSectionTitle and addOnsLabel to key and label its product row.
 * buildSuggestedAddOns caps suggestions at three and tags each with its place in the row. No state
 * is kept between calls apart from resources.
 */
package app.checkin

import app.ui.components.SuggestedAddOnItem
import app.ui.components.SuggestedAddOnsSection
import android.content.res.Resources
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.Order
import com.caldano.gritty.repository.models.Product
import com.caldano.gritty.repository.models.ProductSection
import com.caldano.gritty.repository.models.Reservation
import components.AddOnProductItem
import components.IconResource
import components.ItemStyle
import components.SubtitleItem
import extensions.orderQuantity
import logging.Logger
import adapter.Identifiable
import separators.DividerItem
import separators.SpacerItem

/**
 * Builds the titles and list items of the Reservation Details screen.
 *
 * @property resources Resource provider for the screen's strings.
 */
class ReservationDetailsBuilder(
    private val resources: Resources,
) {
    init {
        Logger.logCreation()
    }

    /**
     * Builds the Add-Ons section (spacer, divider, add-ons row and, when there are prior add-ons,
     * the view-order-details subtitle with its bottom margin) for the given [orders]. Returns
     * `emptyList()` when [orders] is `null`.
     */
    fun buildAddOnsItems(orders: List<Order>?): List<Identifiable> {
        Logger.logCall()
        // A null list and an empty list differ: an empty list still yields the spacer, divider and
        // add-on row, and only a null list drops the section.
        return orders?.let {
            mutableListOf<Identifiable>(
                SpacerItem(
                    key = "Add Ons Spacer Id",
                    padding = 16,
                    color = ItemStyle.ColorResource(R.color.space_gray),
                ),
                DividerItem(
                    key = "Add Ons Divider Id",
                    marginStart = 16,
                    marginEnd = 16,
                    color = ItemStyle.ColorResource(R.color.divider_gray),
                ),
                AddOnProductItem(
                    key = addOnsSectionTitle(it),
                    text = addOnsLabel(it),
                    cta = IconResource(R.drawable.ic_chevron),
                    styles = ItemStyle.ColorResource(R.color.space_gray),
                    padding = 12,
                ),
            ).apply {
                // Inside apply, it still refers to the orders list from let, not to the list being
                // built. For example, two orders give five items, and none give three.
                if (it.isNotEmpty()) {
                    add(
                        SubtitleItem(
                            key = "View Add Ons Subtitle Id",
                            subtitle = resources.getString(R.string.view_order_details),
                            subtitleColor = ItemStyle.ColorResource(R.color.secondary_gray),
                            backgroundColor = ItemStyle.ColorResource(R.color.space_gray),
                        ),
                    )
                    add(
                        SpacerItem(
                            key = "View Add Ons Subtitle Bottom Margin",
                            padding = 16,
                            color = ItemStyle.ColorResource(R.color.space_gray),
                        ),
                    )
                }
            }
        } ?: emptyList()
    }

    /** Confirmation or wait-list title for the given [reservation]. */
    fun reservationTitle(reservation: Reservation): String {
        Logger.logCall()
        // The pronoun is used only in the confirmation title; wait-list messages pick separate
        // strings for self and guest.
        val isForSelf = reservation.isBookedForMe
        val pronoun =
            if (isForSelf) {
                resources.getString(R.string.youre)
            } else {
                resources.getString(R.string.guest)
            }

        return if (isForSelf) {
            if (reservation.isWaitlistReservation) {
                // A null waitlistPosition falls back to the message without a number. A position
                // of 3 is formatted into wait_list_position_msg instead.
                reservation.waitlistPosition?.let { waitlistPlace ->
                    resources.getString(R.string.wait_list_position_msg, waitlistPlace)
                } ?: resources.getString(R.string.wait_list_msg)
            } else {
                resources.getString(R.string.reserve_confirmation_title, pronoun)
            }
        } else {
            if (reservation.isWaitlistReservation) {
                reservation.waitlistPosition?.let { waitlistPlace ->
                    resources.getString(R.string.guest_wait_list_position_msg, waitlistPlace)
                } ?: resources.getString(R.string.guest_wait_list_msg)
            } else {
                // Both confirmation branches share reserve_confirmation_title and differ only by
                // the pronoun passed in.
                resources.getString(R.string.reserve_confirmation_title, pronoun)
            }
        }
    }

    /**
     * Builds the Suggested Add-Ons section (spacer + section) from the first three products of
     * [suggestedAddOns]. Returns `emptyList()` when the location id is absent or there are no
     * products.
     */
    fun buildSuggestedAddOns(
        reservation: Reservation,
        suggestedAddOns: List<ProductSection>?,
    ): List<Identifiable> {
        Logger.logCall()
        // Without a location id the whole section is dropped, even when products exist.
        val locationId = reservation.scheduledClass.location?.id ?: return emptyList()

        // Flatten the sections' products and keep the first 3
        val products: List<Product>? =
            suggestedAddOns?.map {
                Logger.v { "map: ProductSection=$it" }
                // Products keep section order, so three products in the first section crowd out
                // every later section.
                it.products
            }?.flatten()?.take(3)

        // A null suggestedAddOns and an empty flattened list both map to emptyList(), which the
        // let below turns into no section at all.
        return (
            products?.mapIndexed { index, product ->
                SuggestedAddOnItem(
                    product,
                    when (index) {
                        // Index 0 is tested before lastIndex. Three products become First, Middle,
                        // Last; two become First, Last. A single product is FirstPosition and
                        // never LastPosition.
                        0 ->
                            SuggestedAddOnItem.Companion.Positions.SuggestedAddOnPosition
                                .FirstPosition

                        products.lastIndex ->
                            SuggestedAddOnItem.Companion.Positions.SuggestedAddOnPosition
                                .LastPosition

                        else ->
                            SuggestedAddOnItem.Companion.Positions.SuggestedAddOnPosition
                                .MiddlePosition
                    },
                    locationId,
                    reservation.id,
                    true,
                )
            } ?: emptyList()
        ).let { mappedAddOns ->
            if (mappedAddOns.isNotEmpty()) {
                // The spacer is emitted only together with a non-empty section, so there is never
                // a spacer on its own.
                listOf<Identifiable>(
                    SpacerItem(
                        key = "Suggested Add-Ons top spacer",
                        padding = 6,
                        color = ItemStyle.ColorResource(R.color.space_gray),
                    ),
                    SuggestedAddOnsSection(
                        key = "Suggested Addons Section",
                        items = mappedAddOns,
                    ),
                ).also {
                    Logger.v { "components=$it" }
                }
            } else {
                emptyList()
            }
        }
    }

    fun addOnsSectionTitle(addOns: List<Order>): String {
        Logger.logCall()
        // This string is the AddOnProductItem key in buildAddOnsItems, so the row's identity
        // changes when the list goes from empty to non-empty.
        return if (addOns.isEmpty()) "NO Prior Add Ons Title" else "With Prior Add Ons Title"
    }

    fun addOnsLabel(addOns: List<Order>): String {
        Logger.logCall()
        return if (addOns.isEmpty()) {
            resources.getString(R.string.buy_an_addon)
        } else {
            // The formatted count is addOns.orderQuantity rather than addOns.size.
            resources.getString(R.string.addons_with_count, addOns.orderQuantity)
        }
    }

    companion object
}
