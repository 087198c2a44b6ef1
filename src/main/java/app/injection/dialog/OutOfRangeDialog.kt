/*
 * Asks whether to check in even though the member is out of range. Check in anyway shows loading
 * and sends GeoCheckInEvent.CheckedIn for the reservation id from the arguments, with null as its
 * second value. Cancel hides loading. Both senders must be set before a button is pressed.
 */
package app.injection.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.checkin.GeoCheckInEvent
import app.checkin.LoadingState
import app.checkin.StrictlyNecessaryEventSender
import com.caldano.focusfunctionalfit.R
import db.withArgs
import logging.Logger
import session.DialogPresenter

/** The member is out of range of the class: check in anyway, or cancel. */
class OutOfRangeDialog : DialogFragment() {
    lateinit var eventSink: StrictlyNecessaryEventSender<GeoCheckInEvent>
    lateinit var loadingEvents: StrictlyNecessaryEventSender<LoadingState>
    lateinit var presenter: DialogPresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.enter()
        // The !! throws if the dialog was built without newInstance, which always stores the id.
        val reservationId = requireArguments().getString(RESERVATION_ID)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.out_of_range_title)
            .setMessage(R.string.out_of_range_msg)
            .setPositiveButton(R.string.check_in_anyway) { _, _ ->
                loadingEvents.send(LoadingState.SHOW)
                eventSink.send(GeoCheckInEvent.CheckedIn(reservationId, null))
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> loadingEvents.send(LoadingState.HIDE) }
            .create()
    }

    companion object {
        private const val RESERVATION_ID = "reservationId"

        /**
         * The reservation id is stored under RESERVATION_ID, which onCreateDialog reads back; the
         * other values go under literal keys.
         */
        fun newInstance(latitude: Double?, longitude: Double?, distance: Long?, reservationId: String) =
            OutOfRangeDialog().withArgs(
                "latitude" to latitude, "longitude" to longitude, "distance" to distance, RESERVATION_ID to reservationId
            )
    }
}
