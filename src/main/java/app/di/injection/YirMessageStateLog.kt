/*
 * Returns constant text naming the YIR message state change.
 */
package app.di.injection

object YirMessageStateLog : () -> String {
    override fun invoke(): String = "onEach: stateCallback.state = HomeState.YIRMessage"
}
