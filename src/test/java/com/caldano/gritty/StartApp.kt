/*
 * Walks through the app and prints what it sees rather than asserting anything. It starts the
 * launcher against the stub API, prints the feed's texts and each queued prompt, and closes the
 * prompts in turn. It then fakes the device's location and taps check-in, printing the success
 * dialog and the reservation as the stub server now returns it.
 */
package com.caldano.gritty

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import app.di.injection.HomeScreen
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.HomeActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/**
 * The app's start (README): the stub booking API with the sample data, then the launcher under
 * Robolectric on a tall screen. Prints what the screen shows, the prompts the home queue shows
 * (each closed in turn), then taps the first reservation's check-in at the studio (the device's
 * location shadowed there) and prints what the API now says of it. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class StartApp {
    @get:Rule
    val api = StubApi()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeScreen
        waitUntil { screen.requireView().texts().any { it.contains("Jordan") } }
        // The port comes from the server the rule started on a free port.
        println("=== Home screen (stub API on port ${api.server.port()}) ===")
        screen.requireView().texts().forEach { println(it) }

        // Handles at most six prompts. A round that finds none ends only that round, so each later
        // round still waits out waitUntil's full timeout, whose failure runCatching catches.
        repeat(6) {
            val shown = runCatching { waitUntil { screen.childFragmentManager.fragments.any { it is DialogFragment } } }
            val dialog = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            if (shown.isFailure || dialog == null) return@repeat
            // Dialog fragments draw in their own window; the fragment's view is the fallback when
            // there is no dialog window.
            println("=== Prompt: " + (dialog.dialog?.window?.decorView ?: dialog.requireView()).texts().joinToString(" | "))
            dialog.dismiss()
            // Waits until the dismissal has removed the fragment, so the next round does not find
            // the same dialog.
            waitUntil { !dialog.isAdded }
        }

        // Both location permissions are granted, so the check-in can read a location.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 40.7129
                longitude = -74.0061
                time = System.currentTimeMillis()
                // Time and elapsed-realtime stamps taken now make the fix read as fresh.
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            }
        )
        println("=== Tap: check in to the first reservation, at the studio ===")
        screen.requireView().findViewById<View>(R.id.reservation_check_in).performClick()
        waitUntil { screen.childFragmentManager.findFragmentByTag("GeoCheckInSuccessDialog") != null }
        val success = screen.childFragmentManager.findFragmentByTag("GeoCheckInSuccessDialog") as DialogFragment
        println("=== Dialog: " + success.dialog!!.window!!.decorView.texts().joinToString(" | "))
        // Reads the reservation straight from the stub server over HTTP, so the printout is the
        // server's own record after the check-in.
        println("=== API: " + URL("http://localhost:${api.server.port()}/api/me/reservations/1001/").readText())
    }
}
