/*
 * Shows a screen whose only content is the view nameView builds from the credit card form's screen
 * name.
 */
package com.caldano.gritty.ui.stripe

import android.os.Bundle
import app.checkin.nameView
import app.injection.activity.BaseActivity
import com.caldano.focusfunctionalfit.R
import logging.Logger

/** Where the member adds a credit card. Paying is a billing service outside this app. */
class CreditCardFormActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.enter()
        // Android requires super.onCreate, and it runs before the content is set.
        super.onCreate(savedInstanceState)
        setContentView(nameView(R.string.screen_name_credit_card_form))
    }
}
