package app.injection.activity

/** Presents a tab activity. */
class ActivityPresenter
