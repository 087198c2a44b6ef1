package com.caldano.gritty.repository.models

/** The studio brand's settings. */
data class TenantConfig(
    val brandName: String,
    val internalAdsFirstRedirectUrl: String,
    val maintenanceWindowBannerStartDateTime: String?,
    val maintenanceWindowBannerEndDateTime: String?,
    val deferredOrdersTimeOffset: Int?,
    val lightMarkUrl: String? = null,
    /** Optional features the brand turns on or off, by name ("yir", "csat"). */
    val features: Map<String, Boolean> = emptyMap(),
)

/** The brand the app shows. */
data class Brand(val brandName: String)
