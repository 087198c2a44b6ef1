package com.caldano.gritty.repository.models

/** What is shared about a class: its name, studio and start. */
data class ShareScheduledClass(val name: String, val locationName: String?, val startDateTime: String)
