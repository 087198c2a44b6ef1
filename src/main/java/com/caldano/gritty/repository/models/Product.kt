package com.caldano.gritty.repository.models

/** An add-on product for sale. */
data class Product(val id: String, val name: String, val price: String)
