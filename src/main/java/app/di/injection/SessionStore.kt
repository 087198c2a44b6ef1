/*
 * A single callback for each new PresentationState. HomeScreen implements it by posting to the
 * main thread.
 */
package app.di.injection

/** Shows the home screen's states as [HomeStateMachine] publishes them. */
interface SessionStore {
    fun onStateChanged(state: PresentationState)
}
