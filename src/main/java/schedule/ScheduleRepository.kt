package schedule

/** The scheduled classes of the schedule shown with [args]. */
class ScheduleRepository(private val args: ScheduleFragmentArgs)
