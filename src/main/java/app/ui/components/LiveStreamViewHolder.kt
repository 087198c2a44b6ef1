/*
 * Renders a live-stream component in one of two ways, picked by the type of its details. A booking
 * window shows a message in the details label. A link shows a themed label that opens the URL
 * through the navigator when tapped. After a bind of either kind, exactly one of the two labels is
 * visible. A details value of neither kind leaves both labels as an earlier bind set them.
 */
package app.ui.components

import android.view.View
import android.widget.TextView
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.Navigator
import component.BaseViewHolder
import logging.Logger
import settings.ThemePersistence

class LiveStreamViewHolder(
    private val view: View,
    private val navigator: Navigator,
    private val themePersistence: ThemePersistence
) :
    BaseViewHolder<LiveStreamComponent>(view) {

    init {
        Logger.enter()
    }

    /**
     * Both labels are looked up on first use and then kept for the holder's lifetime.
     */
    private val liveStreamLink: TextView by lazy {
        view.findViewById<TextView>(R.id.label_live_stream_link)
    }

    private val liveStreamDetails: TextView by lazy {
        view.findViewById<TextView>(R.id.label_live_stream_details)
    }

    override fun bind(
        previous: LiveStreamComponent?,
        current: LiveStreamComponent
    ) {
        Logger.log()
        val details = current.details
        if (details is LiveStreamWindow.BookingWindow) {
            Logger.event { "booking window" }
            // Without a known window length the generic message is shown
            val message = details.bookingWindowMins?.let {
                // The minutes value fills the string's format argument, so 30 minutes is placed
                // into the booking-window message.
                view.context.getString(R.string.live_stream_booking_window_msg, it)
            } ?: view.context.getString(R.string.live_stream_booking_window_generic_msg)

            liveStreamDetails.visibility = View.VISIBLE
            liveStreamLink.visibility = View.GONE
            liveStreamDetails.text = message
        } else if (details is LiveStreamWindow.Link) {
            Logger.event { "link" }
            liveStreamDetails.visibility = View.GONE
            liveStreamLink.visibility = View.VISIBLE
            // The accent color is read again on each bind, so a theme change shows on the next
            // rebind.
            liveStreamLink.setTextColor(themePersistence.accentColor())
            liveStreamLink.text = view.context.getString(R.string.link, details.link)
            Logger.event { "link: $details" }

            // The listener is replaced on every link bind and captures this bind's link, so a
            // recycled holder opens the current item's URL.
            liveStreamLink.setOnClickListener {
                navigator.openUrl(details.link)
            }
        }
    }
}
