package schedule

/** The schedule shown with [args]. */
class Schedule(private val args: FragmentArgs)
