/*
 * Opens the account screen in the home layout's fragment container. When the activity is started
 * with the payment-options destination, it stacks the payment methods screen over the account, so
 * back returns to the account.
 */
package com.caldano.gritty.ui.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.account.AccountFragment
import com.caldano.gritty.ui.account.PaymentMethodsFragment
import logging.Logger

/**
 * The member's account, opened at a destination such as its payment options: the account's
 * screens show in its fragment container, the account itself beneath the destination's screen.
 */
class AccountActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.enter()
        super.onCreate(savedInstanceState)
        setTitle(R.string.account)
        setContentView(R.layout.activity_home)
        // Fragments are added only on a first creation; after recreation the fragment manager
        // restores them and their back stack.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, AccountFragment()).commit()
            // The destination comes from the extra Navigator.navigateTo puts on the intent; any
            // other value, or none, leaves only the account shown.
            if (Navigator.destination(this) == PAYMENT_OPTIONS) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, PaymentMethodsFragment())
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    companion object {
        /** The destination of the passes and payment methods. */
        const val PAYMENT_OPTIONS = "AccountActivity_PAYMENT_OPTIONS"
    }
}
