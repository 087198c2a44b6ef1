/*
 * Builds the route that opens ReservationDetailsActivity with a reservation id as its argument.
 */
package com.caldano.gritty.ui.reserve

import com.caldano.gritty.ui.navigation.Route

/** The way to a reservation's screen. */
object ReserveRoute {
    fun buildRoute(reservationId: String) = Route(ReservationDetailsActivity::class.java, reservationId)
}
