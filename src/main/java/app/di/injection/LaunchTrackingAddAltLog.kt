/*
 * Returns the same text as LaunchTrackingAddLog each time it is invoked.
 */
package app.di.injection

object LaunchTrackingAddAltLog : () -> String {
    override fun invoke(): String = "Adding Tracking to launchDialogsQueue"
}
