/*
 * Returns constant text naming the loading state whenever it is invoked.
 */
package app.di.injection

object AccountLoadingLog : () -> String {
    override fun invoke(): String = "ApiState.Loading"
}
