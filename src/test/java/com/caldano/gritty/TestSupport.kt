/*
 * Shared test helpers. A JUnit rule runs the stub booking API for each test and stores its base
 * URL in the app's preferences, and a poller drives Robolectric's main looper until a condition
 * holds. A wrapper sends uncaught exceptions to the test, and a tree walk collects visible texts.
 * Tests rely on the rule running before any activity is built, so the app reads the stub's address
 * on start.
 */
package com.caldano.gritty

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiClient
import helpers.PreferenceHelper
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubapi.StubApiServer
import java.nio.file.Path

/** Starts the stub booking API with the sample data on a free port and points the app at it. */
class StubApi : ExternalResource() {
    lateinit var server: StubApiServer

    override fun before() {
        // Port 0 lets the system pick a free port; the data path resolves against the working
        // directory of the test run.
        server = StubApiServer.start(0, Path.of("stubs/api/sample-data.json"))
        // commit rather than apply, so the URL is stored before the test body runs.
        PreferenceHelper(RuntimeEnvironment.getApplication()).preferences().edit()
            .putString(ApiClient.BASE_URL_KEY, "http://localhost:${server.port()}/api/").commit()
    }

    override fun after() = server.stop()
}

/** Runs the main looper until [condition] holds (the app's flows run on other threads). */
fun waitUntil(condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Each round idles the main looper, checks the condition and sleeps 20 ms, letting other
        // threads post their results. At most 500 rounds means about 10 seconds of sleep before
        // the test fails.
        Thread.sleep(20)
    }
    fail("timed out")
}

/** Runs [block] with an uncaught exception on this thread, which crashes the app on a device, thrown to the test. */
fun failOnCrash(block: () -> Unit) {
    val thread = Thread.currentThread()
    val handler = thread.uncaughtExceptionHandler
    thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> throw e }
    try {
        block()
    } finally {
        // Restored even when block throws, so later code on this thread keeps the old handler.
        thread.uncaughtExceptionHandler = handler
    }
}

/** The texts of the shown text views under this view. */
fun View.texts(): List<String> = when {
    // Reads only this view's own visibility. Ancestors are checked on the way down, so a gone or
    // invisible parent hides all the texts beneath it.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
