package app.checkin

/** An event about the booking of a class, sent by the reserve screen. */
abstract class ScheduleComponent

/** An event about a failed booking, sent by the reserve screen. */
abstract class BookingComponent
