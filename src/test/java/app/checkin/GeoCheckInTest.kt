/*
 * Drives geo check-in under Robolectric against the StubApi rule. HomeActivity is built, the feed
 * is awaited, a check-in button is clicked, and the outcome is read from the dialog fragment shown
 * under a known tag and from the stub server's reservation status. Location and permissions are
 * set through Robolectric shadows before each tap. The h2000dp height keeps enough feed rows laid
 * out for their buttons to be found among the RecyclerView's children.
 */
package app.checkin

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.injection.HomeScreen
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.GrittyApplication
import com.caldano.gritty.StubApi
import com.caldano.gritty.texts
import com.caldano.gritty.ui.navigation.HomeActivity
import com.caldano.gritty.waitUntil
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Geo check-in from the home feed's check-in buttons, through GeoCheckIn, the real dialogs and the stub API. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class GeoCheckInTest {
    @get:Rule
    val api = StubApi()

    private val app get() = RuntimeEnvironment.getApplication() as GrittyApplication
    /**
     * The activity is lazy, so it is built only inside a test method, while the StubApi rule is
     * active.
     */
    private val activity by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().get() }
    private val screen by lazy {
        // The text "Strength 30" appearing means the stub feed has rendered, so the
        // fragment_container can be cast to HomeScreen.
        waitUntil { activity.window.decorView.texts().contains("Strength 30") }
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeScreen
    }

    /** Taps the check-in button of the feed's [index]th reservation (0: 1001 at the gated l1, 1: 1002 at l2). */
    private fun tapCheckIn(index: Int) {
        // Only rows that contain a reservation_check_in view count, so index picks among check-in
        // buttons rather than among rows; an index beyond them throws.
        val feed = screen.requireView().findViewById<RecyclerView>(R.id.home_feed)
        (0 until feed.childCount).mapNotNull { feed.getChildAt(it).findViewById<View>(R.id.reservation_check_in) }[index]
            .performClick()
    }

    /** Waits for the dialog shown under [tag] and returns it. */
    private fun dialog(tag: String): AlertDialog {
        // Dialogs appear asynchronously, so this polls until the tagged fragment's dialog is
        // showing.
        waitUntil { (screen.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (screen.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
    }

    private fun AlertDialog.texts() = window!!.decorView.texts()

    private fun deviceAt(latitude: Double, longitude: Double) {
        // Grants both location permissions and then simulates a GPS fix stamped with the current
        // wall-clock time and elapsed-realtime. Tests that skip this call run without the
        // permissions.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            }
        )
    }

    /**
     * Fetches the reservation from the stub server over HTTP and takes the first "status" value:
     * for example, {"status": "checked_in"} gives checked_in. The !! makes a missing status fail
     * the test.
     */
    private fun reservationStatus(id: String) =
        Regex("\"status\":\\s*\"(\\w+)\"").find(URL("http://localhost:${api.server.port()}/api/me/reservations/$id").readText())!!
            .groupValues[1]

    @Test
    fun withinTheDistanceTheReservationIsCheckedIn() {
        // This point is about 28 m from (40.7128, -74.006), the point the next test checks
        // against, and a success dialog is expected.
        deviceAt(40.7130, -74.0062)
        tapCheckIn(0)
        assertTrue(dialog("GeoCheckInSuccessDialog").texts().contains("Ride 45"))
        assertEquals("checked_in", reservationStatus("1001"))
    }

    @Test
    fun outOfRangeOffersToCallTheStudioOrToCheckInAnyway() {
        // This point is about 2.6 km from that point: 0.0178° of latitude ≈ 1.98 km and 0.0196° of
        // longitude ≈ 1.65 km. The studio-call dialog with the studio's number is expected.
        deviceAt(40.7306, -73.9866)
        tapCheckIn(0)
        assertTrue(dialog("RequestLocationCallStudioDialogFragment").texts().any { it.contains("555-0100") })

        // The check-in is started directly against (40.7128, -74.006) with 300 while the device is
        // still far away, so the dialog must offer check_in_anyway.
        GeoCheckIn.startLocationCheckIn(
            app, app.graph.userSettings, "1001", 40.7128, -74.006, 300, app.graph.geoCheckInEvents, app.graph.loadingEvents
        )
        val outOfRange = dialog("GeoCheckInSuccessDialog")
        assertTrue(outOfRange.texts().contains(app.getString(R.string.check_in_anyway)))
        outOfRange.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The check-in after the click is asynchronous, so the status is polled rather than
        // checked once.
        waitUntil { reservationStatus("1001") == "checked_in" }
    }

    @Test
    fun withoutPermissionAsksOnceThenOffersTheSettings() {
        tapCheckIn(0)
        dialog("RequestLocationDialogFragment").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.graph.userSettings.hasRequestedLocation())
        waitUntil { shadowOf(activity).nextStartedActivity?.action == PackageManager.ACTION_REQUEST_PERMISSIONS }

        // With hasRequestedLocation now true, the second tap is expected to show the settings
        // dialog instead of asking again.
        tapCheckIn(0)
        dialog("LocationSettingsDialogFragment").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).nextStartedActivity?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
    }

    @Test
    fun aFirstTimerAtAnUngatedStudioIsWelcomed() {
        screen // the feed is loaded, and with it the account's completed classes
        // The flag is cleared only after the load, so the loaded completed classes cannot set it
        // back before the tap.
        app.graph.userSettings.setCompletedFirstClass(false)
        tapCheckIn(1)
        assertTrue(dialog("HomeMessageDialog").texts().contains(app.getString(R.string.welcome_first_class_msg)))
    }
}
