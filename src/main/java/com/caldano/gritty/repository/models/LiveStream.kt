package com.caldano.gritty.repository.models

/** A class's live stream: its [link] once shared, and how many minutes before class it is shared. */
data class LiveStream(val link: String?, val bookingWindowMins: Int?)
