/*
 * Returns constant text naming the refresh state change when invoked.
 */
package app.di.injection

object RefreshStateLog : () -> String {
    override fun invoke(): String = "stateCallbackState.state = HomeState.Refresh"
}
