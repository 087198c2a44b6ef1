package checkin

import android.content.Context

/** The check-ins of the member, kept with the app's [context]. */
class CheckinRepository(private val context: Context)
