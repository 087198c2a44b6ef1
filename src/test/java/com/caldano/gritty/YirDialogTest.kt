/*
 * Tests the year-in-review dialog on the home queue and the base class that sizes composable
 * dialogs. The first test waits for the home state machine to queue the dialog's event and closes
 * earlier prompts until the dialog shows. It then checks the dialog's texts, the stored seen flag,
 * the view intent and analytics call from its button, and that the event leaves the queue. The
 * second test shows the dialog alone while listening on the graph's queue events; the third checks
 * the window size under xhdpi.
 */
package com.caldano.gritty

import analytics.AnalyticsSink
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.di.injection.HomeEvent
import app.di.injection.HomeScreen
import app.di.injection.PromptDialog
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.HomeActivity
import common.QueueEvent
import db.withArgs
import injectors.ComposableDialogFragment
import injectors.YirDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The README's example: the smallest dialog sized by [ComposableDialogFragment]. */
class ExampleDialog : ComposableDialogFragment()

@RunWith(RobolectricTestRunner::class)
class YirDialogTest {
    @get:Rule
    val api = StubApi()

    /**
     * Read on each use, so it is always the graph of the running test's application.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as GrittyApplication).graph

    @Test
    fun afterTheFeedTheYirDialogOpensTheUrlAndTheQueueMovesOn() {
        // The sink's calls persist between tests, so they are cleared before this test records
        // any.
        AnalyticsSink.calls.clear()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<HomeScreen>().single()
        val dialogs = screen.childFragmentManager
        // It is queued once the tenant config is in; the prompts queued before it are closed one by one.
        waitUntil { screen.stateMachine.eventQueue.any { it is HomeEvent.YirRedirect } }
        // Each round closes whatever prompt is showing, then looks for the dialog, so the prompts
        // ahead of it in the queue close one per pass until it shows.
        waitUntil {
            (dialogs.findFragmentByTag(PromptDialog.TAG) as? DialogFragment)?.dismiss()
            dialogs.findFragmentByTag(YIR) != null
        }
        val yir = dialogs.findFragmentByTag(YIR) as YirDialogFragment
        val texts = yir.requireView().texts()
        assertTrue(texts.toString(), texts.contains("Your 2023 in review"))
        assertTrue(texts.toString(), texts.contains("Your year at Focus Functional Fit is ready to look back on."))
        // Showing the dialog marks it as seen in the user's settings.
        assertTrue(graph.marianaSettings.user().hasSeenYir())

        yir.requireView().findViewById<View>(R.id.open_button).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/year-in-review", opened.dataString)
        // The tap also logs the view-module analytics event.
        assertTrue(AnalyticsSink.calls.any { it.name == "ANDROID_YIR_VIEW_MODULE" })
        // SHOW_NEXT reached the home queue: the dialog's event left it.
        waitUntil { screen.stateMachine.eventQueue.none { it is HomeEvent.YirRedirect } }
        assertNull(dialogs.findFragmentByTag(YIR))
    }

    @Test
    fun withoutAUrlTheDialogMovesTheQueueOnUnseen() {
        val sent = mutableListOf<QueueEvent>()
        // Unconfined runs the collector in the emitting thread at once, so events land in sent
        // without a looper pass.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        graph.queueEvents.flow().onEach { sent.add(it) }.launchIn(scope)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Shown on its own in a bare activity with no home screen behind it. The test then expects
        // exactly one SHOW_NEXT, the dialog gone and the seen flag still unset.
        YirDialogFragment().withArgs(YirDialogFragment.ARGS_INTERNAL_AD to "").show(activity.supportFragmentManager, YIR)
        waitUntil { sent == listOf(QueueEvent.SHOW_NEXT) }
        // Cancelled so the collector does not outlive the test.
        scope.cancel()
        assertNull(activity.supportFragmentManager.findFragmentByTag(YIR))
        assertFalse(graph.marianaSettings.user().hasSeenYir())
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun aComposableDialogSpansTheScreenLessTheMargins() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ExampleDialog()
        dialog.show(activity.supportFragmentManager, "example")
        // Runs the show transaction so the dialog and its window exist.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.resources.displayMetrics
        val size = dialog.requireDialog().window!!.attributes
        // At xhdpi's density of 2, the 32 and 64 pixels taken off are 16dp of width and 32dp of
        // height.
        assertEquals(screen.widthPixels - 32, size.width)
        assertEquals(screen.heightPixels - 64, size.height)
    }

    private companion object {
        /**
         * The tag the dialog is shown under, both by the home screen and by the second test.
         */
        const val YIR = "YirDialogFragment"
    }
}
