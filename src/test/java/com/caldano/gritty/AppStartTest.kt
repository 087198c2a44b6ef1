/*
 * Starts the launcher against the stub API and checks that the home feed shows the member's name,
 * the next class, the upcoming count and the check-in action. It then checks that the passes
 * header lays out its three views from top to bottom.
 */
package com.caldano.gritty

import android.view.View
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class AppStartTest {
    @get:Rule
    val api = StubApi()

    @Test
    fun launcherShowsTheMembersFeedFromTheApi() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The feed loads on other threads, so the test polls until a text holding the member's
        // name appears. Each assertion passes the collected texts as its message, so they show on
        // failure.
        waitUntil { activity.window.decorView.texts().any { it.contains("Jordan") } }
        val texts = activity.window.decorView.texts()
        assertTrue(texts.toString(), texts.contains("Ride 45"))
        assertTrue(texts.toString(), texts.contains("Upcoming classes (3)"))
        assertTrue(texts.toString(), texts.contains("Check in to Bike 7"))
        // The header's passes caption, label and link read one below the other.
        val tops = listOf(R.id.text_view_your_passes_caption, R.id.text_view_your_passes_label, R.id.label_view_all_link)
            .map { activity.findViewById<View>(it).top }
        assertTrue(tops.toString(), tops[0] < tops[1] && tops[1] < tops[2])
    }
}
