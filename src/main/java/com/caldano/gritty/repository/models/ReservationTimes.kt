/*
 * Parses the class's end time as an ISO string; an end exactly at now already counts as ended.
 */
package com.caldano.gritty.repository.models

import logging.Logger
import org.joda.time.DateTime

/** True once the reserved class's end time has passed. */
fun Reservation.isClassEnded(): Boolean {
    Logger.logCall()
    return !DateTime.parse(scheduledClass.endDateTime).isAfterNow
}
