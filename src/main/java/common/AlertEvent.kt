package common

import app.checkin.ActivityEvent

/** An alert for the home screen; one already [handled] is not shown again. */
open class AlertEvent(message: String, val handled: Boolean) : ActivityEvent(message, handled)
