package extensions

import com.caldano.gritty.repository.models.Order

/** How many items these orders bought in all. */
val List<Order>.orderQuantity: Int
    get() = sumOf { it.quantity }
