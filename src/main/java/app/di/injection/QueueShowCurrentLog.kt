/*
 * Returns constant text for showing the top item of the queue.
 */
package app.di.injection

object QueueShowCurrentLog : () -> String {
    override fun invoke(): String = "QueueEvent.SHOW_CURRENT -> showing the top item of the queue"
}
