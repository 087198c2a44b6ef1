package com.caldano.gritty.repository.models

/** One occurrence of a class at a time and place. */
data class ScheduledClass(
    val id: String,
    val startDateTime: String,
    val endDateTime: String,
    val classEntity: ClassEntity,
    val location: Location?,
    val instructors: List<Instructor>,
    val layoutFormat: LayoutFormat = LayoutFormat.FIRST_COME,
    val liveStream: LiveStream? = null,
)

/** The class a scheduled class is an occurrence of, and where it is held. */
data class ClassEntity(
    val id: String,
    val name: String,
    val locationLatitude: Double?,
    val locationLongitude: Double?,
)
