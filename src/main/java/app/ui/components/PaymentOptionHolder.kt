/*
 * Renders a payment option row: its name, its description shown only when there is one, and a
 * check mark for the selected option.
 */
package app.ui.components

import android.view.View
import android.widget.TextView
import app.checkin.setVisibleIf
import com.caldano.focusfunctionalfit.R
import component.BaseViewHolder
import logging.Logger

/** Draws a [PaymentOptionComponent]: its name, its description when it has one, and a check mark when selected. */
class PaymentOptionHolder(private val view: View) : BaseViewHolder<PaymentOptionComponent>(view) {
    override fun bind(previous: PaymentOptionComponent?, current: PaymentOptionComponent) {
        Logger.enter()
        view.findViewById<TextView>(R.id.payment_option_name).text = current.paymentOption.name
        view.findViewById<TextView>(R.id.payment_option_description).apply {
            // The text is set even when it is null, and the view is then hidden, so a row without
            // a description takes no space.
            text = current.paymentOption.description
            setVisibleIf(current.paymentOption.description != null)
        }
        view.findViewById<View>(R.id.payment_option_check).setVisibleIf(current.isSelected)
    }
}
