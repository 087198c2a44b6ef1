/*
 * Returns constant text announcing a new reservation when invoked.
 */
package app.di.injection

object NewReservationLog : () -> String {
    override fun invoke(): String = "New reservation."
}
