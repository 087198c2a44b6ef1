/*
 * Returns constant text for showing the current item of an empty queue.
 */
package app.di.injection

object QueueShowCurrentEmptyLog : () -> String {
    override fun invoke(): String = "QueueEvent.SHOW_CURRENT -> Queue is empty. Nothing to show"
}
