package com.caldano.gritty.repository.models

/** A saved payment card. */
data class CreditCard(val id: String, val cardType: String, val lastFour: String, val expiration: String)
