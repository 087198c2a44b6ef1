/*
 * Checks the composition root: the app graph builds its 28 factory products for a session
 * activity, and every activity and fragment it serves ends up with all its instance fields set.
 * Fragments are attached to the session activity, several activities are started and the widget
 * receives an update broadcast. A reflective walk then asserts that no non-static field declared
 * by an app class, up the superclass chain, is null.
 */
package com.caldano.gritty

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.fragment.app.Fragment
import app.injection.SessionActivity
import app.injection.navigation.NavigationScreen
import app.injection.screen.Screen
import com.caldano.gritty.ui.navigation.FifthTabActivity
import com.caldano.gritty.ui.reserve.ReserveActivity
import com.caldano.gritty.ui.reserve.ReserveFragment
import com.caldano.gritty.ui.stripe.CreditCardFormActivity
import com.caldano.gritty.widgets.TodayClassWidget
import injectors.ProfileScreen
import injectors.ScheduleScreen
import injectors.SettingsScreen
import injectors.SettingsViewScreen
import injectors.WaitlistScreen
import ixderix.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reservations.ModelBinding
import reservations.ReservationView
import schedule.CalendarView
import schedule.ModelView
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class WiringTest {
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    @Test
    fun compositionRootBuildsEveryProductAndFillsEveryFieldOfEachInjectedTarget() {
        val app = RuntimeEnvironment.getApplication() as GrittyApplication
        val session = start(SessionActivity::class.java)
        val products = app.graph.factoryProducts(session)
        assertEquals(28, products.size)
        val madeByModules = products.filterIsInstance<Fragment>()
        // Only three of the products are fragments, and they must be exactly these types.
        assertEquals(setOf(ReserveFragment::class, CalendarView::class, ModelView::class), madeByModules.map { it::class }.toSet())

        // Fragments the modules do not make are built directly and attached the same way.
        val fragments = madeByModules + listOf(
            ModelBinding(), ReservationView(), NavigationScreen(), Screen(), ScheduleScreen(), SettingsViewScreen(),
            SettingsScreen(), ProfileScreen(), WaitlistScreen(),
        )
        // commitNow runs each add at once, so every fragment has gone through its lifecycle
        // callbacks before its fields are read.
        fragments.forEach { session.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val activities = listOf(
            session, start(ReserveActivity::class.java), start(FifthTabActivity::class.java),
            start(CreditCardFormActivity::class.java), start(Host::class.java),
        )
        // The widget's injector is bound: an unbound one throws.
        TodayClassWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))

        (activities + fragments).forEach { target ->
            generateSequence<Class<*>>(target.javaClass) { it.superclass }
                .takeWhile { !it.name.startsWith("android") }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) }
                .forEach { field ->
                    field.isAccessible = true
                    // Walks from the target's class up its superclasses, stopping at the first one
                    // whose name starts with "android", which takes in androidx too. It reads
                    // every non-static field, private ones included. Any null field fails, with
                    // Class.field as the message.
                    assertNotNull("${target.javaClass.simpleName}.${field.name}", field.get(target))
                }
        }
    }
}
