/*
 * Returns constant text naming the show loading event when invoked.
 */
package app.di.injection

object LoadingShowLog : () -> String {
    override fun invoke(): String = "LoadingEvent.SHOW"
}
