/*
 * Shows, as its whole content, the view nameView builds from the reserve screen's name string. Its
 * lateinit fields must be assigned from outside before any code reads them, since reading an unset
 * one throws.
 */
package com.caldano.gritty.ui.reserve

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.checkin.BookingComponent
import app.checkin.ScheduleComponent
import app.checkin.StrictlyNecessaryEventSender
import app.checkin.nameView
import app.ui.components.ComponentFactory
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.analytics.ViewEventLogger
import com.caldano.gritty.ui.navigation.Navigator
import dagger.android.DispatchingAndroidInjector
import db.MixpanelApiWrapper
import logging.Logger
import settings.UserSettings

/** The activity where a class is reserved; it sends the booking events. */
class ReserveActivity : AppCompatActivity() {
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var componentFactory: ComponentFactory
    lateinit var scheduleComponents: StrictlyNecessaryEventSender<ScheduleComponent>
    lateinit var bookingComponents: StrictlyNecessaryEventSender<BookingComponent>
    lateinit var mixpanelApiWrapper: MixpanelApiWrapper
    lateinit var navigator: Navigator
    lateinit var viewModel: ReserveActivityViewModel
    lateinit var userSettings: UserSettings
    lateinit var eventLogger: ViewEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.enter()
        super.onCreate(savedInstanceState)
        // The content is built in code from a string resource, so the activity inflates no layout
        // file.
        setContentView(nameView(R.string.screen_name_reserve))
    }
}
