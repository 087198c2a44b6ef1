/*
 * Renders a credit card row: it builds a styled label from the card type and last four digits,
 * adds a pill-styled selected marker when the component is selected, and writes the expiry text.
 * The chevron is shown only when the component asks for it.
 */
package app.ui.components

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import app.checkin.PillSpan
import app.checkin.setVisibleIf
import com.caldano.focusfunctionalfit.R
import component.BaseViewHolder
import logging.Logger

/**
 * Draws a [CreditCardComponent]: the card's type and last four digits, followed by a pill when it
 * is the selected card, its expiry, and a chevron when the component asks for one.
 */
class CreditCardHolder(private val view: View) : BaseViewHolder<CreditCardComponent>(view) {
    override fun bind(previous: CreditCardComponent?, current: CreditCardComponent) {
        Logger.enter()
        val card = current.creditCard
        val context = view.context
        val label = SpannableStringBuilder(context.getString(R.string.credit_card_label, card.cardType, card.lastFour))
        if (current.isSelected) {
            label.append(" ")
            // start is taken after the space so the pill covers only the selected text: with a
            // 9-character label, the space makes it 10 long and the span starts at 10.
            val start = label.length
            label.append(context.getString(R.string.credit_card_selected))
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the pill.
            label.setSpan(PillSpan(context), start, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.findViewById<TextView>(R.id.credit_card_label).text = label
        view.findViewById<TextView>(R.id.credit_card_expiration).text =
            context.getString(R.string.credit_card_expiration, card.expiration)
        view.findViewById<View>(R.id.credit_card_chevron).setVisibleIf(current.showChevron)
    }
}
