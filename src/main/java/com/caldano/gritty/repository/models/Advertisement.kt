package com.caldano.gritty.repository.models

/** A marketing list the member can opt into. */
data class Advertisement(val id: String, val name: String, val description: String?)
