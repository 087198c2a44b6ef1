/*
 * Chooses the check-in and reservation labels from string resources. Both methods follow one rule:
 * a spot name is put into the text only when the layout format is PAS and the name is neither null
 * nor blank. Otherwise a generic string is used.
 */
package app.ui.components

import android.content.res.Resources
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.LayoutFormat
import logging.Logger

class CheckInTextFormatter(private val resources: Resources) {

    init {
        Logger.created()
    }

    /**
     * A PAS layout with spot "A3" gives checked_in_with_spot filled with "A3" when checked in. Any
     * other format, or a blank spot, gives the plain checked_in or check_in text.
     */
    fun getCheckInText(layoutFormat: LayoutFormat, spotName: String?, isCheckedIn: Boolean): String {
        Logger.enter { "spotName=$spotName, isCheckedIn=$isCheckedIn" }
        return if (isCheckedIn) {
            if (layoutFormat == LayoutFormat.PAS && !spotName.isNullOrBlank()) {
                resources.getString(R.string.checked_in_with_spot, spotName)
            } else {
                resources.getString(R.string.checked_in)
            }
        } else {
            if (layoutFormat == LayoutFormat.PAS && !spotName.isNullOrBlank()) {
                resources.getString(R.string.check_in_with_spot, spotName)
            } else {
                resources.getString(R.string.check_in)
            }
        }
    }

    fun getReservedText(layoutFormat: LayoutFormat, componentReservationId: String, reservationId: String?, spotName: String?): String {
        Logger.enter { "componentReservationId=$componentReservationId, reservationId=$reservationId, spotName=$spotName" }
        // When the ids differ, the reservation belongs to a guest, which includes a null
        // reservationId.
        return if (componentReservationId == reservationId) {
            if (layoutFormat == LayoutFormat.PAS && !spotName.isNullOrBlank()) {
                resources.getString(R.string.spot_with_name, spotName)
            } else {
                resources.getString(R.string.reserved)
            }
        } else {
            // Reservation made for a guest
            if (layoutFormat == LayoutFormat.PAS && !spotName.isNullOrBlank()) {
                resources.getString(R.string.guest_with_spot_name, spotName)
            } else {
                resources.getString(R.string.guest_reserved)
            }
        }
    }
}
