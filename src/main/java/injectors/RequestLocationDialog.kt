/*
 * A dialog asking to allow location. Its allow button sends NeedsPermission on the geo check-in
 * sender, and newInstance packs a reservation and its place into the fragment's arguments.
 */
package injectors

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.checkin.GeoCheckInEvent
import app.checkin.StrictlyNecessaryEventSender
import com.caldano.focusfunctionalfit.R
import db.MixpanelApiWrapper
import db.withArgs
import logging.Logger

/** Asks the member to allow location for check-in; "allow" makes the screen launch the permission request. */
class RequestLocationDialog : DialogFragment() {
    /**
     * Never set here, so it must be assigned before the allow button is tapped, or the send
     * throws.
     */
    lateinit var geoCheckInEvents: StrictlyNecessaryEventSender<GeoCheckInEvent>
    lateinit var mixpanelApiWrapper: MixpanelApiWrapper

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.enter()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.request_location_title)
            .setMessage(R.string.request_location_msg)
            .setPositiveButton(R.string.allow) { _, _ -> geoCheckInEvents.send(GeoCheckInEvent.NeedsPermission) }
            .setNegativeButton(R.string.not_now, null)
            .create()
    }

    companion object {
        /**
         * Latitude, longitude and distance may be null and are stored under these keys as given.
         */
        fun newInstance(reservationId: String, latitude: Double?, longitude: Double?, distance: Long?) =
            RequestLocationDialog().withArgs(
                "reservationId" to reservationId, "latitude" to latitude, "longitude" to longitude, "distance" to distance
            )
    }
}
