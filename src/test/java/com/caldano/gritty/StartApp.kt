package com.caldano.gritty

import com.caldano.gritty.ui.navigation.HomeActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's start (README): the stub booking API with the sample data, then the launcher under
 * Robolectric on a tall screen; prints what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class StartApp {
    @get:Rule
    val api = StubApi()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { activity.window.decorView.texts().any { it.contains("Jordan") } }
        println("=== Home screen (stub API on port ${api.server.port()}) ===")
        activity.window.decorView.texts().forEach { println(it) }
    }
}
