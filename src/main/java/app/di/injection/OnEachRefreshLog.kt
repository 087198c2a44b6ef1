/*
 * Returns constant text for a refresh seen in onEach.
 */
package app.di.injection

object OnEachRefreshLog : () -> String {
    override fun invoke(): String = "onEach: refresh"
}
