package booking

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** The booking screen's view model, working in [scope] for as long as [lifecycle] lives. */
class BookingViewModel(private val scope: CoroutineScope, private val lifecycle: LifecycleOwner)
