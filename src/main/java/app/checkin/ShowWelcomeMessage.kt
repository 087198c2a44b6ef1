package app.checkin

import common.AlertEvent

/** The first-class welcome text, shown instead of a check-in to a member without a first class. */
class ShowWelcomeMessage(message: String, isWelcome: Boolean) : AlertEvent(message, isWelcome)
