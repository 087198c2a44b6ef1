package com.caldano.gritty.repository.models

/** A class pass with a number of credits. */
data class Credit(val id: String, val name: String?, val expired: Boolean?)
