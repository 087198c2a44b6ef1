/*
 * Subclasses supply the callback and map each handled action to states.
 */
package app.checkin

/** Turns actions [A] into states [S] published on [stateCallback]. */
abstract class StateMachine<A, S> {
    abstract val stateCallback: StateCallback<S>

    abstract fun handleAction(action: A)
}
