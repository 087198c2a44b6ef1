package common

import app.checkin.ActivityEvent

/** The maintenance banner with this label ("7": the seven-day one) was closed. */
class MaintenanceBannerClosedEvent(label: String) : ActivityEvent(label, null)
