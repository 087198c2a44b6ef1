/*
 * Returns constant text about queuing the birthday dialog when invoked.
 */
package app.di.injection

object BirthdayDialogLog : () -> String {
    override fun invoke(): String = "Adding BirthdayDialog to Queue"
}
