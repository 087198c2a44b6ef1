package com.caldano.gritty.repository.models

/** A saved payment card; [isDefault] marks the one the member pays with unless they pick another. */
data class CreditCard(
    val id: String,
    val cardType: String,
    val lastFour: String,
    val expiration: String,
    val isDefault: Boolean = false,
)
