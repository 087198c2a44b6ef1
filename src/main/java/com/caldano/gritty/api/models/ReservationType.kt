package com.caldano.gritty.api.models

/** Whether a reservation holds a spot or waits for one. */
enum class ReservationType { STANDARD, WAITLIST }
