package com.caldano.gritty.api.models

/** A request rejected with errors per form field. */
class FormException(val formErrors: FormErrors) : Exception(formErrors.toString())

/** Errors not tied to one field. */
open class FormErrors(open val non_field_errors: List<String>?)

/** The errors of an advertising opt-in, by field. */
data class AdvertisingFormErrors(
    val userId: List<String>,
    override val non_field_errors: List<String>,
) : FormErrors(non_field_errors)
