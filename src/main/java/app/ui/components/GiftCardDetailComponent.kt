/*
 * Describes a gift-card detail row whose only data is its id, which defaults to a fixed string.
 * Content sameness is data-class equality, so two default instances always match.
 */
package app.ui.components

import com.caldano.focusfunctionalfit.R
import adapter.Identifiable
import adapter.Layout
import logging.Logger

@Layout(layoutId = R.layout.component_gift_card_detail)
data class GiftCardDetailComponent(override val id: String = "GiftCardDetailComponent"): Identifiable {

    init {
        Logger.enter()
    }

    override fun isContentSame(otherComponent: Any): Boolean {
        Logger.log()
        return otherComponent == this
    }

    companion object
}
