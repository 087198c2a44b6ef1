/*
 * Returns constant text naming the init and refresh actions together.
 */
package app.di.injection

object HomeInitRefreshActionLog : () -> String {
    override fun invoke(): String = "HomeAction.Init, HomeAction.Refresh"
}
