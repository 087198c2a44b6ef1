package com.caldano.gritty.repository.models

/** A class's instructor. */
data class Instructor(val id: String, val name: String, val thumbnailUrl: String?)
