/*
 * Builds a class's analytics property map; location_id and location_name are null without a
 * location, and instructor_names lists names in instructor order.
 */
package analytics

import com.caldano.gritty.repository.models.ScheduledClass
import logging.Logger

/** The analytics properties that describe this class. */
fun ScheduledClass.toEventProperties(): Map<String, Any?> {
    Logger.logCall()
    return mapOf(
        "scheduled_class_id" to id,
        "class_name" to classEntity.name,
        "location_id" to location?.id,
        "location_name" to location?.name,
        "start_datetime" to startDateTime,
        "instructor_names" to instructors.map { it.name },
    )
}
