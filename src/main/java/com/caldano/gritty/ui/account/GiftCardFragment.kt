/*
 * Shows a one-item list holding the gift card detail form and checks the form when continue is
 * pressed. The finders read the recipient's name and e-mail fields from the fragment's view. Each
 * press sets or clears both fields' errors, so a corrected field loses its old mark. The payment
 * methods screen opens only when both errors end up null.
 */
package com.caldano.gritty.ui.account

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import app.checkin.hideKeyboardOnClick
import app.ui.components.ComponentFactory
import app.ui.components.GiftCardDetailComponent
import app.ui.components.RecipientEmailFinder
import app.ui.components.RecipientNameFinder
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.Navigator
import logging.Logger

/**
 * The details of a gift card to send: the recipient's name and e-mail and a message. Continuing
 * hides the keyboard, marks a missing name or an invalid e-mail, and with both right goes on to
 * the payment methods.
 */
class GiftCardFragment : Fragment(R.layout.fragment_gift_card) {
    lateinit var componentFactory: ComponentFactory
    lateinit var navigator: Navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)
        // The form is the list's only row; onContinue later looks up its fields through the
        // fragment's root view.
        listIn(view.findViewById(R.id.gift_card_list), componentFactory).setComponents(listOf(GiftCardDetailComponent()))
        val continueButton = view.findViewById<View>(R.id.gift_card_continue)
        // The keyboard is hidden from the button's window, which it has only once attached.
        continueButton.post { continueButton.hideKeyboardOnClick(::onContinue) }
    }

    private fun onContinue() {
        Logger.enter()
        val root = requireView()
        // The finders are built from the current root view on each press, so they read the text
        // the form holds at that moment.
        val name = RecipientNameFinder(root)()
        val email = RecipientEmailFinder(root)()
        name.error = if (name.text.isBlank()) getString(R.string.gift_card_name_missing) else null
        // An empty e-mail does not match the platform's e-mail pattern, so it is marked invalid
        // rather than missing.
        email.error = if (Patterns.EMAIL_ADDRESS.matcher(email.text).matches()) null else getString(R.string.gift_card_email_invalid)
        // Both errors are read back after both are set, so one press marks both fields at once
        // instead of stopping at the first.
        if (name.error == null && email.error == null) navigator.navigateTo(PaymentMethodsFragment())
    }
}
