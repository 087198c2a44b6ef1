/*
 * Builds a message with the given user id embedded as it is.
 */
package app.di.injection

class UserIdLog(
    private val userId: String,
) : () -> String {
    override fun invoke(): String = "userId=$userId"
}
