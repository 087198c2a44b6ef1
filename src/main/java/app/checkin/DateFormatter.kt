package app.checkin

/** Formats the schedule's dates. */
class DateFormatter
