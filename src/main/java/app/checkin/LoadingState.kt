package app.checkin

/** Show or hide the screen's loading indicator. */
enum class LoadingState { SHOW, HIDE }
