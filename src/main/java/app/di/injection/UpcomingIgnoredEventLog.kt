/*
 * Returns constant text for an event ignored by the upcoming reservation screen.
 */
package app.di.injection

object UpcomingIgnoredEventLog : () -> String {
    override fun invoke(): String = "ignored ActivityEvent for UpcomingReservation screen"
}
