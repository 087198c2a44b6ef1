/*
 * Joda-Time helpers for month spans and for the text of a class start.
 */
package helpers

import logging.Logger
import org.joda.time.DateTime
import org.joda.time.Months

/** Whole months from [a] to [b]; negative when [b] is earlier. */
fun monthsBetween(a: DateTime, b: DateTime): Int {
    Logger.logCall()
    // Counts whole months only, so a span one day short of a month gives 0.
    return Months.monthsBetween(a, b).months
}

/** A class's start ([isoDateTime]) as the member reads it, in the device's time zone. */
fun classStartText(isoDateTime: String): String {
    Logger.logCall()
    return DateTime(isoDateTime).toString("EEE MMM d, h:mm a")
}
