/*
 * Lists the passes the member can buy and the member's saved credit cards, loaded together through
 * both and drawn by showLoaded. The passes come first under their subtitle, none selected, then
 * the cards under theirs, with each card whose isDefault is true shown selected. A failed load
 * shows its message in a long snackbar on the layout's container, not in a message view.
 */
package com.caldano.gritty.ui.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.bindings.PaymentMethodsFragmentBinding
import app.ui.components.ComponentFactory
import app.ui.components.CreditCardComponent
import app.ui.components.PaymentOptionComponent
import com.caldano.focusfunctionalfit.R
import com.google.android.material.snackbar.Snackbar
import components.SubtitleItem
import logging.Logger
import repository.AccountRepository

/** The passes the member can buy and the member's saved cards, the default card marked. */
class PaymentMethodsFragment : Fragment(R.layout.fragment_payment_methods) {
    lateinit var accountRepository: AccountRepository
    lateinit var componentFactory: ComponentFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)
        // The binding attaches to the view the fragment has already inflated from its layout.
        val binding = PaymentMethodsFragmentBinding.bind(view)
        val source = both(accountRepository.getPaymentOptions(), accountRepository.getCreditCards())
        showLoaded(binding.recyclerViewPaymentMethods, binding.loadingWheel, componentFactory, source, { message ->
            Snackbar.make(binding.container, message, Snackbar.LENGTH_LONG).show()
        }) { (options, cards) ->
            listOf(SubtitleItem("passes", getString(R.string.passes), padding = 12)) +
                options.map { PaymentOptionComponent(it, isSelected = false) } +
                SubtitleItem("cards", getString(R.string.credit_cards), padding = 12) +
                cards.map { CreditCardComponent(it, isSelected = it.isDefault) }
        }
    }
}
