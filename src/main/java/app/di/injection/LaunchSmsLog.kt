/*
 * Returns constant text about queuing the SMS dialog when invoked.
 */
package app.di.injection

object LaunchSmsLog : () -> String {
    override fun invoke(): String = "Adding SMS to launchDialogsQueue"
}
