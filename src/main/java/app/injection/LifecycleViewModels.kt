package app.injection

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** A view model that dispatches its work in [scope] for as long as [lifecycle] lives. */
class DispatcherViewModel(private val lifecycle: LifecycleOwner, private val scope: CoroutineScope)

/** A view model that follows [lifecycle], working in [scope]. */
class LifecycleViewModel(private val lifecycle: LifecycleOwner, private val scope: CoroutineScope)
