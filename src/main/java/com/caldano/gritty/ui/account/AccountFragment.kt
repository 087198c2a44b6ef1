/*
 * Wires each account row to open its screen through the navigator.
 */
package com.caldano.gritty.ui.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.Navigator
import logging.Logger

/** The member's account: a row for each of its screens. */
class AccountFragment : Fragment(R.layout.fragment_account) {
    lateinit var navigator: Navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)
        // Holds constructor references, not instances, so every click builds a fresh fragment.
        val screens = mapOf(
            R.id.account_payment_methods to ::PaymentMethodsFragment,
            R.id.account_gift_card to ::GiftCardFragment,
            R.id.account_studios to ::StudiosFragment,
            R.id.account_filters to ::FiltersFragment,
            R.id.account_about to ::AboutFragment,
        )
        // To add a screen, add its row id and constructor here; a row id missing from the layout
        // gives a null view and a crash here.
        screens.forEach { (row, screen) ->
            view.findViewById<View>(row).setOnClickListener { navigator.navigateTo(screen()) }
        }
    }
}
