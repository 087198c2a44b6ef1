package schedule

import android.os.Bundle

/** The arguments of the schedule's calendar fragment. */
class FragmentArgs(val bundle: Bundle = Bundle())

/** The arguments of the schedule's list fragment. */
class ScheduleFragmentArgs(val bundle: Bundle = Bundle())
