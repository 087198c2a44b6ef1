package com.caldano.gritty.repository.models

/** One page of a class schedule. */
data class PaginatedScheduledClasses(val results: List<ScheduledClass>, val next: String?)
