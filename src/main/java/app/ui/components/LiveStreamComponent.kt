/*
 * Live stream row tied to component_live_stream, showing either a join link or a booking window
 * with an optional lead time in minutes.
 */
package app.ui.components

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R

/** A class's live stream: a link to join, or when the link will be shared. */
sealed class LiveStreamWindow {
    /** The link is shared [bookingWindowMins] minutes before class (when known). */
    data class BookingWindow(val bookingWindowMins: Int?) : LiveStreamWindow()

    /** The stream is joined at [link]. */
    data class Link(val link: String) : LiveStreamWindow()
}

/** A row that shows a live stream's [details]. */
@Layout(layoutId = R.layout.component_live_stream)
data class LiveStreamComponent(override val id: String, val details: LiveStreamWindow) : Identifiable {
    /**
     * Both variants are data classes, so BookingWindow(null) and BookingWindow(15) differ and
     * redraw the row.
     */
    override fun isContentSame(otherComponent: Any): Boolean = otherComponent == this
}
