package app.checkin

/** Where the reserve screen's dialogs come from. */
class DialogSource
