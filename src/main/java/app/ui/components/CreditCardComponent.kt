/*
 * A list item for a stored credit card. Its id comes from the card, and isContentSame decides
 * whether its visible fields changed.
 */
package app.ui.components

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.CreditCard
import logging.Logger

@Layout(layoutId = R.layout.component_credit_card)
data class CreditCardComponent(
    val creditCard: CreditCard,
    val isSelected: Boolean,
    val showChevron: Boolean = false
) : Identifiable {
    init {
        Logger.constructed()
    }

    override val id: String = creditCard.id

    override fun isContentSame(otherComponent: Any): Boolean {
        Logger.enter()
        val other = otherComponent as? CreditCardComponent
        // Against a different type, `other` is null. The null isSelected never equals this
        // Boolean, so the result is false. The card id is not compared here.
        return other?.creditCard?.expiration == creditCard.expiration &&
            other?.creditCard?.lastFour == creditCard.lastFour &&
            other?.creditCard?.cardType == creditCard.cardType &&
            other?.isSelected == isSelected &&
            other?.showChevron == showChevron
    }
}
