package com.caldano.gritty.repository.models

/** The studio brand's settings. */
data class TenantConfig(
    val brandName: String,
    val internalAdsFirstRedirectUrl: String,
    val maintenanceWindowBannerStartDateTime: String?,
    val maintenanceWindowBannerEndDateTime: String?,
    val deferredOrdersTimeOffset: Int?,
)
