package app.checkin

import com.caldano.gritty.repository.models.ScheduledClass

/** What a check-in attempt led to, as [GeoCheckIn] sends and handles it. */
sealed class GeoCheckInEvent {
    /** The member may check in to this reservation now. */
    data class CheckedIn(val reservationId: String, val scheduledClass: ScheduledClass?) : GeoCheckInEvent()

    /** Out of range; the studio can be called with [callStudioText]. */
    data class CallStudio(
        val latitude: Double?,
        val longitude: Double?,
        val distance: Long?,
        val reservationId: String,
        val callStudioText: String,
    ) : GeoCheckInEvent()

    /** Out of range of the class location. */
    data class OutOfRange(val latitude: Double?, val longitude: Double?, val distance: Long?, val reservationId: String) :
        GeoCheckInEvent()

    /** No location permission, and it was asked for before. */
    object Unavailable : GeoCheckInEvent()

    /** No location permission yet: ask for it. */
    data class NeedsLocation(val latitude: Double?, val longitude: Double?, val distance: Long?, val reservationId: String) :
        GeoCheckInEvent()

    /** The member agreed: launch the permission request. */
    object NeedsPermission : GeoCheckInEvent()

    /** Open the reservation. */
    data class ShowReservation(val reservationId: String) : GeoCheckInEvent()

    /** Checked in. */
    data class Success(val isBookedWithinWindow: Boolean, val title: String?, val message: String?) : GeoCheckInEvent()
}
