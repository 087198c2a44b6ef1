package data

/** The member's session with the booking API. */
class ApiSession

/** Tracks the host's analytics. */
class AnalyticsTracker
