/*
 * Returns constant text for removing the top item of the queue.
 */
package app.di.injection

object QueueShowNextRemoveLog : () -> String {
    override fun invoke(): String = "QueueEvent.ShowNext -> removing the top item of the queue"
}
