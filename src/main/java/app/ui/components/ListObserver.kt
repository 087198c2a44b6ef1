package app.ui.components

/** An event for whoever shows the schedule's list. */
abstract class ListObserver
