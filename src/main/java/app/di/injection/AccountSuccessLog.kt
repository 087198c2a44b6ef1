/*
 * Returns constant text naming the success state whenever it is invoked.
 */
package app.di.injection

object AccountSuccessLog : () -> String {
    override fun invoke(): String = "ApiState.Success"
}
