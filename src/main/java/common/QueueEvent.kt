package common

/** Moves the home screen's queue of one-off dialogs: show its head, or drop the head and show the next. */
enum class QueueEvent { SHOW_CURRENT, SHOW_NEXT }
