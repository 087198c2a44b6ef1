package com.caldano.gritty.repository.models

/** A pass or membership that can be bought. */
data class PaymentOption(val id: String, val name: String, val description: String?)
