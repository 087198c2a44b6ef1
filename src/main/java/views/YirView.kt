package views

/** The year-in-review invitation, as a view of the home screen's queue. */
interface YirView
