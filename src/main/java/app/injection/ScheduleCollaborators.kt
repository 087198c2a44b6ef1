package app.injection

/** The member's schedule session. */
class SessionStore

/** Where the schedule is. */
class ScheduleState

/** What the schedule is filtered by. */
class ScheduleFilter

/** The schedule's settings. */
class Settings

/** Pages through the schedule. */
class SchedulePager

/** Where a reservation leads next. */
class ReserveNavigation
