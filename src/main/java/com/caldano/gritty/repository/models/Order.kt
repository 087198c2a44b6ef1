package com.caldano.gritty.repository.models

/** A purchase of [quantity] of one product for a reservation. */
data class Order(val id: String, val productName: String, val quantity: Int)
