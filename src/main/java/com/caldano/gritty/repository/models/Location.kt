package com.caldano.gritty.repository.models

/** A studio and how to reach it; check-in there may be gated by the member's distance to it. */
data class Location(
    val id: String,
    val name: String,
    val phoneNumber: String?,
    val gateGeoCheckInByDistance: Boolean,
    val geoCheckInDistance: Long?,
    val address: String? = null,
    val email: String? = null,
)
