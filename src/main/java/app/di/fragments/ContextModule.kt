/*
 * Builds a new CheckinRepository from an Android Context on every call, logging entry first.
 */
package app.di.fragments

import android.content.Context
import checkin.CheckinRepository
import logging.Logger

/** Makes what is built from the app's context. */
class ContextModule {
    fun provideRepository(context: Context): CheckinRepository {
        Logger.enter()
        return CheckinRepository(context)
    }
}
