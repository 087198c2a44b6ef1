/*
 * Robolectric tests of the class detail screen, each started from the home activity against the
 * stub API. The screen is reached either by tapping a feed reservation or by pushing
 * ClassDetailFragment through the app's navigator. The open helper waits for the Reserve label as
 * the sign that the class has loaded. Tests cover a reserved class, reserving, a state set while
 * the screen sits in the back stack, an unknown class and the share chooser.
 */
package com.caldano.gritty

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.HomeActivity
import com.caldano.gritty.ui.reserve.ClassDetailFragment
import com.caldano.gritty.ui.reserve.ClassDetailState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ClassDetailTest {
    @get:Rule
    val api = StubApi()

    // Started in the test, after the rule has pointed the app at the stub API.
    private val activity by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().get() }
    /**
     * Read on each access, so it follows whatever the activity shows now.
     */
    private val root: View get() = activity.window.decorView

    private fun open(classId: String) {
        (activity.application as GrittyApplication).graph.navigator.navigateTo(ClassDetailFragment.newInstance(classId))
        waitUntil { root.texts().contains("Reserve") }
    }

    @Test
    fun tappingAReservationShowsItsClassWithItsReservedTextAndNoButton() {
        waitUntil { root.texts().contains("Ride 45") }
        // findViewsWithText fills the list with views whose text holds "Ride 45". The first one's
        // parent is tapped, which is the row rather than the label.
        val name = ArrayList<View>().also { root.findViewsWithText(it, "Ride 45", View.FIND_VIEWS_WITH_TEXT) }
        (name.first().parent as View).performClick()
        waitUntil { root.texts().contains("Sam Reyes") }
        val texts = root.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ride 45", "Downtown Studio")))
        assertTrue(texts.toString(), texts.contains("The live stream link is shared 15 minutes before class."))
        // A reserved class shows its reserved spot, and the reserve button is gone.
        assertEquals("Reserved: Bike 7", root.findViewById<TextView>(R.id.class_details_spot_info).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.action_button).visibility)
    }

    @Test
    fun reservingShowsTheReservationAndHidesTheButton() {
        open("306")
        root.findViewById<View>(R.id.action_button).performClick()
        // The match is exact: the screen must show the bare word once the booking goes through.
        waitUntil { root.texts().contains("Reserved") }
        assertEquals(View.GONE, root.findViewById<View>(R.id.action_button).visibility)
    }

    @Test
    fun aStateThatComesWhileTheScreenWaitsInTheBackStackIsDroppedAndBackShowsItAgain() {
        open("306")
        // Taken before the next navigation pushes it to the back stack, so the test can still set
        // its state afterwards.
        val detail = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ClassDetailFragment
        (activity.application as GrittyApplication).graph.navigator.navigateTo(ClassDetailFragment.newInstance("999"))
        // The stub API does not know class 999, so the new screen shows the API's not-found text.
        waitUntil { root.texts().contains("Class not found.") }
        // The screen's view is gone while it waits in the back stack. Setting a state then must
        // not crash, and popping back must show the loaded class again.
        failOnCrash { detail.state = ClassDetailState.Empty }
        activity.supportFragmentManager.popBackStack()
        waitUntil { root.texts().contains("Reserve") }
    }

    @Test
    fun anUnknownClassShowsTheApiErrorAndTheEmptyState() {
        (activity.application as GrittyApplication).graph.navigator.navigateTo(ClassDetailFragment.newInstance("999"))
        waitUntil { root.texts().contains("Class not found.") }
        // The screen shows both the API's error and its own empty-state text.
        assertTrue(root.texts().contains("This class can't be shown."))
    }

    @Test
    fun shareOpensATextChooserWithTheClassNameStudioAndTime() {
        open("306")
        root.findViewById<View>(R.id.share_button).performClick()
        // nextStartedActivity takes the chooser intent that the share tap started.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The String-only getParcelableExtra is deprecated from API 33 on, hence the suppression.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The time is read from the screen, so the expected text does not depend on how the test
        // machine formats dates.
        val time = root.findViewById<TextView>(R.id.class_details_time).text
        assertEquals("text/plain", shared.type)
        assertEquals("Join me for Mat Pilates at Riverside Studio on $time.", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
