/*
 * Three message-only ActivityEvent types, each passing null as the second argument.
 */
package events

import app.checkin.ActivityEvent

/** The activity events a [app.di.injection.FilteredFlow] lets through; it drops every other. */
class PassThroughEventA(message: String) : ActivityEvent(message, null)

/**
 * Same shape as PassThroughEventA.
 */
class PassThroughEventB(message: String) : ActivityEvent(message, null)

class PassThroughEventC(message: String) : ActivityEvent(message, null)
