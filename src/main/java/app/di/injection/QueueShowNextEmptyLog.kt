/*
 * Returns constant text for a next-item request on an empty queue.
 */
package app.di.injection

object QueueShowNextEmptyLog : () -> String {
    override fun invoke(): String = "QueueEvent.ShowNext -> Queue is empty. Nothing to show"
}
