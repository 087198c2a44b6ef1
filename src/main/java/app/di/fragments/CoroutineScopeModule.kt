/*
 * Returns the scope object the given ScopeHolder already exposes, logging entry first; no new
 * scope is created.
 */
package app.di.fragments

import booking.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/** Hands on the scope a [ScopeHolder] holds. */
class CoroutineScopeModule {
    fun provideCoroutineScope(scopeHolder: ScopeHolder): CoroutineScope {
        Logger.enter()
        return scopeHolder.scope
    }
}
