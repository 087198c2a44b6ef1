package booking

import kotlinx.coroutines.CoroutineScope

/** Holds the coroutine scope the booking flow works in. */
class ScopeHolder(val scope: CoroutineScope)
