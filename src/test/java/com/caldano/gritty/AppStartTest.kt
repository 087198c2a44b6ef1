package com.caldano.gritty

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
        waitUntil { activity.window.decorView.texts().any { it.contains("Jordan") } }
        val texts = activity.window.decorView.texts()
        assertTrue(texts.toString(), texts.contains("Ride 45"))
        assertTrue(texts.toString(), texts.contains("Upcoming classes (3)"))
        assertTrue(texts.toString(), texts.contains("Check in to Bike 7"))
    }
}
