/*
 * A list item for a payment option. Its id comes from the option. Name, description and selection
 * decide whether the row's content changed.
 */
package app.ui.components

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.PaymentOption
import logging.Logger

@Layout(layoutId = R.layout.payment_option)
data class PaymentOptionComponent(
    val paymentOption: PaymentOption,
    val isSelected: Boolean
) : Identifiable {
    init {
        Logger.constructed()
    }

    override val id: String = paymentOption.id

    override fun isContentSame(otherComponent: Any): Boolean {
        Logger.enter()
        val other = otherComponent as? PaymentOptionComponent
        // Any other type makes `other` null, and null never equals the Boolean isSelected, so the
        // result is false.
        return other?.paymentOption?.name == paymentOption.name &&
            other?.paymentOption?.description == paymentOption.description &&
            other?.isSelected == isSelected
    }
}
