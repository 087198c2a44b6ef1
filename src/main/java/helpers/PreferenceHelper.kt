/*
 * Opens private SharedPreferences files through the application context, either by name or as the
 * default file named after the package.
 */
package helpers

import android.content.Context
import android.content.SharedPreferences
import logging.Logger

/**
 * Opens the app's SharedPreferences files. Every setting of the app lives in the file named by
 * [getPreferencesName], so all readers and writers of a key see the same value.
 */
class PreferenceHelper(context: Context) {
    private val context = context.applicationContext

    fun getSharedPreferences(name: String): SharedPreferences {
        Logger.logCall()
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /** The app's default preferences file. */
    fun getPreferencesName(): String {
        Logger.logCall()
        // For package a.b this gives the name "a.b_preferences".
        return "${context.packageName}_preferences"
    }

    /** The app's default preferences file, opened. */
    fun preferences(): SharedPreferences = getSharedPreferences(getPreferencesName())
}
