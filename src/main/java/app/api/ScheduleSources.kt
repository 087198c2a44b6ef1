package app.api

/** Where the scheduled classes are read from. */
class ItemSource

/** The time the reserve flow works with. */
class TimeSource

/** The clock of the reserve screen. */
class Clock
