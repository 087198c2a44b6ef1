/*
 * Returns constant text about attending a class with a new instructor.
 */
package app.di.injection

object NewInstructorAttendedLog : () -> String {
    override fun invoke(): String = "User has attended a class with new instructor."
}
