/*
 * Wraps member flags and prompt timing kept in the app's preferences in two objects, User and
 * Prompts, each built once over the preferences PreferenceHelper returns. Getters read the stored
 * value on every call, and setters write with apply, so the write reaches disk after the call
 * returns. The settings property and user() return the same User.
 */
package settings

import android.content.SharedPreferences
import helpers.PreferenceHelper
import logging.Logger

/** The member's app settings, kept in the app's preferences. */
class MarianaSettings(preferenceHelper: PreferenceHelper) {
    private val user = User(preferenceHelper.preferences())
    private val prompts = Prompts(preferenceHelper.preferences())

    /** The same settings as [user]: what is set here, [user] reads. */
    val settings: User get() = user

    fun user(): User {
        Logger.logCall()
        return user
    }

    fun prompts(): Prompts {
        Logger.logCall()
        return prompts
    }

    /** What the app remembers about the member. */
    class User(private val prefs: SharedPreferences) {
        /** The day ("YYYY-MM-dd") the birthday was last checked, or null. */
        fun lastBirthdayCheckDate(): String? = prefs.getString(LAST_BIRTHDAY_CHECK_KEY, null)

        fun setLastBirthdayCheckDate(date: String) = prefs.edit().putString(LAST_BIRTHDAY_CHECK_KEY, date).apply()

        /**
         * Like the other User flags, this reads false until its setter has stored a value.
         */
        fun hasSeenYir(): Boolean = prefs.getBoolean(YIR_SEEN_KEY, false)

        fun setYirSeen(seen: Boolean) = prefs.edit().putBoolean(YIR_SEEN_KEY, seen).apply()

        fun isUserAMinor(): Boolean = prefs.getBoolean(MINOR_KEY, false)

        fun setUserAMinor(minor: Boolean) = prefs.edit().putBoolean(MINOR_KEY, minor).apply()

        fun hasShownWidgetNotification(): Boolean = prefs.getBoolean(WIDGET_NOTIFICATION_KEY, false)

        fun setShownWidgetNotification(shown: Boolean) = prefs.edit().putBoolean(WIDGET_NOTIFICATION_KEY, shown).apply()
    }

    /** When the member was last prompted. */
    class Prompts(private val prefs: SharedPreferences) {
        /** Epoch milliseconds of the last prompt; 0 when never prompted. */
        fun lastPromptedAt(): Long = prefs.getLong(LAST_PROMPTED_KEY, 0L)

        /**
         * Storing 0 makes lastPromptedAt report that the member was never prompted.
         */
        fun setLastPromptedAt(millis: Long) = prefs.edit().putLong(LAST_PROMPTED_KEY, millis).apply()
    }

    /**
     * These strings are the stored preference names, so renaming one loses the value already saved
     * under the old name.
     */
    private companion object {
        const val LAST_BIRTHDAY_CHECK_KEY = "user_last_birthday_check_date"
        const val YIR_SEEN_KEY = "user_has_seen_yir"
        const val MINOR_KEY = "user_is_a_minor"
        const val WIDGET_NOTIFICATION_KEY = "user_has_shown_widget_notification"
        const val LAST_PROMPTED_KEY = "prompts_last_prompted_at"
    }
}
