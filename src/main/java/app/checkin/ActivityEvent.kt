/*
 * Open base event; toString prints the runtime subclass name, message and flag.
 */
package app.checkin

/** A message for the screen; [flag] is what a subtype adds to it (handled, welcome), else null. */
open class ActivityEvent(val message: String, val flag: Boolean?) {
    override fun toString() = "${javaClass.simpleName}($message, $flag)"
}
