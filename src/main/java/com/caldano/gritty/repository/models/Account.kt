package com.caldano.gritty.repository.models

/** The signed-in member. */
data class Account(
    val id: String,
    val firstName: String?,
    val completedClassCount: Int,
    val isUserAMinor: Boolean,
    val shouldRepromptForSms: Boolean,
    val birthDate: String?,
)
