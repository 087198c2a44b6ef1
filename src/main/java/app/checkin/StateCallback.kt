/*
 * StateMachine publishes each state by assigning it here.
 */
package app.checkin

/** Whoever shows a state machine's states: each assignment to [state] is one state to show. */
interface StateCallback<S> {
    var state: S
}
