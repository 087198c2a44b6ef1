/*
 * Reports only the number of reservations, so an empty list gives count=0 and the contents are
 * never printed.
 */
package app.di.injection

import com.caldano.gritty.repository.models.Reservation

class UpcomingReservationsCountLog(
    private val reservations: List<Reservation>,
) : () -> String {
    override fun invoke(): String = "add UpcomingReservationsComponent, count=${reservations.size}"
}
