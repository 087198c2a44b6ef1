/*
 * Returns constant text about queuing the widget notification dialog.
 */
package app.di.injection

object WidgetNotificationDialogLog : () -> String {
    override fun invoke(): String = "Adding Widget Notification Dialog to launchDialogQueue"
}
