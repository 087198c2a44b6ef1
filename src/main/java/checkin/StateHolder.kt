package checkin

import androidx.lifecycle.LifecycleOwner

/** Holds the states of type [T] of the screen [owner]. */
class StateHolder<T>(private val owner: LifecycleOwner)
