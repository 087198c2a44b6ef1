package com.caldano.gritty.repository.models

/** A recurring membership. */
data class Membership(val id: String, val name: String?, val isActive: Boolean?)
