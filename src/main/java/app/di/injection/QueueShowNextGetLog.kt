/*
 * Returns constant text for getting the next item from the queue.
 */
package app.di.injection

object QueueShowNextGetLog : () -> String {
    override fun invoke(): String = "QueueEvent.ShowNext -> get the next item from the queue"
}
