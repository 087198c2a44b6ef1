/*
 * Maps each listing order to the string sent as its query.
 */
package com.caldano.gritty.repository.models

/** The order of a reservations listing; [query] is its value in the API. */
enum class ReservationOrder(val query: String) {
    START_DATE_TIME_DESC("-start_datetime"),
}
