package com.caldano.gritty.repository.models

/** The member's cart. */
data class Cart(val lineItems: List<CartLineItem>)

/** [quantity] of one product in the cart. */
data class CartLineItem(val productId: String, val quantity: Int)
