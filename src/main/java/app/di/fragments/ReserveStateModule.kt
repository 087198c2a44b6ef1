/*
 * Builds a new StateHolder of ScreenState for the given Screen on every call, logging entry first.
 */
package app.di.fragments

import app.checkin.ScreenState
import app.injection.screen.Screen
import checkin.StateHolder
import logging.Logger

/** Makes the holder of a screen's state. */
class ReserveStateModule {
    fun provideStateHolder(screen: Screen): StateHolder<ScreenState> {
        Logger.enter()
        return StateHolder(screen)
    }
}
