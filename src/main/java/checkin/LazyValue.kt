package checkin

import dagger.Lazy
import logging.Logger

/** A value made by [initializer] on the first [get] and kept from then on; passing the wrapper on does not make it. */
class LazyValue<T>(initializer: () -> T) : Lazy<T> {
    private val value by lazy(initializer)

    override fun get(): T {
        Logger.enter()
        return value
    }
}
