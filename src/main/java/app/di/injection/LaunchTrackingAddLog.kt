/*
 * Returns constant text about queuing the tracking dialog when invoked.
 */
package app.di.injection

object LaunchTrackingAddLog : () -> String {
    override fun invoke(): String = "Adding Tracking to launchDialogsQueue"
}
