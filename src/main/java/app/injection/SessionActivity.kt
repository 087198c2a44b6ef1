/*
 * Hosts the class schedule. Its nine lateinit fields are set from outside, and none of them is
 * read in onCreate, so the content can be set before they are. Reading any field while it is unset
 * throws UninitializedPropertyAccessException.
 */
package app.injection

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventAnalytics
import app.checkin.ClassDetailsComponent
import app.checkin.DeviceDisplay
import app.checkin.nameView
import app.ui.components.ComponentFactory
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.analytics.ViewEventLogger
import com.caldano.gritty.ui.navigation.Navigator
import dagger.android.DispatchingAndroidInjector
import db.ViewModelSource
import logging.Logger
import settings.ThemePersistence

/** The class schedule's activity. */
class SessionActivity : AppCompatActivity() {
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var componentFactory: ComponentFactory
    lateinit var viewModelSource: ClassDetailsComponent<ViewModelSource>
    lateinit var eventAnalytics: EventAnalytics
    lateinit var navigator: Navigator
    lateinit var viewModel: ScheduleViewModel
    lateinit var deviceDisplay: DeviceDisplay
    lateinit var themePersistence: ThemePersistence
    lateinit var eventLogger: ViewEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.enter()
        super.onCreate(savedInstanceState)
        // super.onCreate runs first. The content view is then built by nameView from the class
        // schedule's screen name, not inflated from a layout.
        setContentView(nameView(R.string.screen_name_class_schedule))
    }
}
