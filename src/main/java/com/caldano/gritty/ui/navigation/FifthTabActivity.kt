/*
 * After the base activity's own creation, the whole content is the view nameView builds from the
 * more screen's name string.
 */
package com.caldano.gritty.ui.navigation

import android.os.Bundle
import app.checkin.nameView
import app.injection.activity.BaseActivity
import com.caldano.focusfunctionalfit.R
import logging.Logger

/** The fifth tab of the app: more of the member's screens. */
class FifthTabActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.enter()
        super.onCreate(savedInstanceState)
        setContentView(nameView(R.string.screen_name_more))
    }
}
