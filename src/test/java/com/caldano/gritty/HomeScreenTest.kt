/*
 * Robolectric tests of the home screen as the application's graph wires it, run against the stub
 * API. start builds the home activity, takes the HomeScreen fragment from the container and waits
 * for the feed; prompt and message read the queue's dialog and the message line. Tests drive the
 * screen's state machine through submitAction and the graph's queue events. They then check the
 * dialog, the stored preferences, the repository and the widget manager.
 */
package com.caldano.gritty

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.api.ApiClient
import app.di.injection.HomeAction
import app.di.injection.HomeScreen
import app.di.injection.PromptDialog
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.ui.navigation.HomeActivity
import common.QueueEvent
import helpers.PreferenceHelper
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.SharedPrefsRepository

/** The home jobs through the app as the composition root joins it. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val api = StubApi()

    private val app = RuntimeEnvironment.getApplication() as GrittyApplication

    private fun start(): HomeScreen {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeScreen
        // The member's name is the sign that the feed has loaded.
        waitUntil { screen.requireView().texts().any { it.contains("Jordan") } }
        return screen
    }

    /**
     * Null when no prompt is shown.
     */
    private fun HomeScreen.prompt() = childFragmentManager.findFragmentByTag(PromptDialog.TAG) as DialogFragment?

    private fun HomeScreen.message() = requireView().findViewById<TextView>(R.id.home_message).text.toString()

    @Test
    fun initWithAnUnreachableApiShowsTheError() {
        // Overrides the rule's base URL with port 1 on this machine before the activity starts;
        // commit writes it at once, so the app reads it on start.
        PreferenceHelper(app).preferences().edit().putString(ApiClient.BASE_URL_KEY, "http://localhost:1/api/").commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeScreen
        waitUntil { screen.message().isNotEmpty() }
        // For this failure the screen shows the generic unexpected-error text.
        assertEquals(app.getString(R.string.ex_an_unexpected_error_has_occurred), screen.message())
    }

    @Test
    fun queueShowsItsHeadOnceAndMovesOnWhenClosed() {
        val screen = start()
        waitUntil { screen.prompt() != null }
        val first = screen.prompt()!!
        app.graph.queueEvents.send(QueueEvent.SHOW_CURRENT)
        // The state machine answers on the background thread, then on the main thread.
        runBlocking(app.graph.dispatcherProvider.background()) {}
        // One pass through the main looper, for the main-thread half of the answer.
        waitUntil { true }
        // Checks identity, not equality: SHOW_CURRENT leaves the prompt already showing in place
        // rather than making a new one.
        assertTrue(first === screen.prompt())
        first.dismiss()
        // Closing the prompt lets the queue move on to a different dialog instance, whose title
        // argument must also differ.
        waitUntil { screen.prompt().let { it != null && it !== first } }
        assertNotEquals(first.requireArguments().getString("title"), screen.prompt()!!.requireArguments().getString("title"))
    }

    @Test
    fun closingTheMaintenanceBannerStoresItAndRebuildsTheFeedWithoutIt() {
        val screen = start()
        val banner = { screen.requireView().texts().any { it.startsWith("The app will be down") } }
        assertTrue(banner())
        screen.requireView().findViewById<View>(R.id.maintenance_banner_close).performClick()
        waitUntil { !banner() }
        val prefs = PreferenceHelper(app).preferences()
        // Closing stores the seven-day banner's flag as true. Reading the one-day key with a
        // default of true gives false only when false was stored, so the test also checks that
        // this key was written and left off.
        assertTrue(prefs.getBoolean(SharedPrefsRepository.sevenDayBannerClosedKey, false))
        assertFalse(prefs.getBoolean(SharedPrefsRepository.oneDayBannerClosedKey, true))
    }

    @Test
    fun checkInByTokenChecksInOnceThenShowsTheFormError() {
        val screen = start()
        // Checks in reservation 1001 straight through the state machine, as a token check-in from
        // the screen's own source.
        screen.stateMachine.submitAction(HomeAction.CheckIn("1001", HomeScreen.CHECK_IN_SOURCE))
        waitUntil { screen.childFragmentManager.findFragmentByTag("GeoCheckInSuccessDialog") != null }
        // last() collects the repository flow to its end and keeps its final state, which must be
        // a success with the checked-in status.
        val reservation = runBlocking { app.graph.accountRepository.getReservation("1001").last() }
        assertEquals("checked_in", (reservation as ApiState.Success).model.status)
        // The check-in also pushed at least one widget update.
        assertTrue(app.graph.widgetManager.updates.isNotEmpty())

        screen.stateMachine.submitAction(HomeAction.CheckIn("1001", HomeScreen.CHECK_IN_SOURCE))
        // The same check-in a second time is refused, and the screen shows the API's message.
        waitUntil { screen.message() == "This reservation is already checked in." }
    }
}
