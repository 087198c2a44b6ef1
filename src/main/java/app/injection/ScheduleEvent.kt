package app.injection

/** An event of the class schedule. */
abstract class ScheduleEvent {
    /** An event for whoever shows a class's details from the schedule. */
    abstract class DetailObserver : ScheduleEvent()
}

/** An event of a schedule list. */
abstract class ListEvent
