package timetable

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** The timetable's view model, working in [scope] for as long as [lifecycle] lives. */
class ScheduleViewModel(private val scope: CoroutineScope, private val lifecycle: LifecycleOwner)
