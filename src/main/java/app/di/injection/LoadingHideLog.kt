/*
 * Returns constant text naming the hide loading event when invoked.
 */
package app.di.injection

object LoadingHideLog : () -> String {
    override fun invoke(): String = "LoadingEvent.HIDE"
}
