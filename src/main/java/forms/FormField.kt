/*
 * A sealed error for a form field; UserId is its only kind.
 */
package forms

/** A form field with its error [message]. */
sealed class FormField {
    abstract val message: String

    data class UserId(override val message: String) : FormField()
}
