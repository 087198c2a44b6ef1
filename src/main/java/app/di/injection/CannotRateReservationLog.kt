/*
 * Builds text saying the given reservation cannot be rated, with its toString embedded.
 */
package app.di.injection

import com.caldano.gritty.repository.models.Reservation

class CannotRateReservationLog(
    private val reservation: Reservation,
) : () -> String {
    override fun invoke(): String =
        "Cannot rate this class since instructors were not present in this class reservation=$reservation"
}
