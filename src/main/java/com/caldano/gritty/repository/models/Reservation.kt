package com.caldano.gritty.repository.models

import com.caldano.gritty.api.models.ReservationType

/** A member's (or a guest's) place in a scheduled class. */
data class Reservation(
    val id: String,
    val scheduledClass: ScheduledClass,
    val spot: Spot?,
    val status: String,
    val reservationType: ReservationType,
    val isBookedForMe: Boolean,
    val isWaitlistReservation: Boolean,
    val waitlistPosition: Int?,
)

/** The spot (bike, mat…) held by a reservation. */
data class Spot(val id: String, val name: String?)
