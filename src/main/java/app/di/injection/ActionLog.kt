/*
 * Builds a message from the given action's toString each time it is invoked.
 */
package app.di.injection

class ActionLog(
    private val action: HomeAction,
) : () -> String {
    override fun invoke(): String = "action=$action"
}
