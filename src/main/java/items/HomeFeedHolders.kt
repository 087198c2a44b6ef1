/*
 * View holders for the home feed: each bind writes one item's fields into its views and sets click
 * listeners that send events or navigate. The banner's close button sends its label on the
 * activity sender. A reservation row gets its texts from CheckInTextFormatter, shows check-in only
 * when allowed, and hands a tap to GeoCheckIn.checkIn with all its senders. Listeners are set
 * again on each bind and replace the old ones, so a reused view always acts on the item bound
 * last.
 */
package items

import android.view.View
import android.widget.TextView
import app.checkin.ActivityEvent
import app.checkin.GeoCheckIn
import app.checkin.GeoCheckInEvent
import app.checkin.LoadingState
import app.checkin.StrictlyNecessaryEventSender
import app.checkin.setVisibleIf
import app.ui.components.CheckInTextFormatter
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.Navigator
import com.caldano.gritty.ui.reserve.ClassDetailFragment
import common.MaintenanceBannerClosedEvent
import component.BaseViewHolder
import db.MixpanelApiWrapper
import helpers.classStartText
import logging.Logger
import settings.UserSettings

/** Draws a [MaintenanceBanner]; its close button sends [MaintenanceBannerClosedEvent] with the banner's label. */
class MaintenanceBannerHolder(
    private val view: View,
    private val activityEventSender: StrictlyNecessaryEventSender<ActivityEvent>,
) : BaseViewHolder<MaintenanceBanner>(view) {
    override fun bind(previous: MaintenanceBanner?, current: MaintenanceBanner) {
        Logger.enter()
        view.setBackgroundColor(current.theme.accentColor())
        view.findViewById<TextView>(R.id.maintenance_banner_text).text = current.message
        view.findViewById<View>(R.id.maintenance_banner_close).setOnClickListener {
            // The label tells which banner, the seven-day or the one-day, was closed.
            activityEventSender.send(MaintenanceBannerClosedEvent(current.label))
        }
    }
}

/** Draws an [UpcomingReservationsHeader]. */
class UpcomingReservationsHeaderHolder(private val view: View) : BaseViewHolder<UpcomingReservationsHeader>(view) {
    override fun bind(previous: UpcomingReservationsHeader?, current: UpcomingReservationsHeader) {
        Logger.enter()
        (view as TextView).text = view.resources.getString(R.string.upcoming_reservations_header, current.count)
    }
}

/** Draws an [EmptyReservationsItem]. */
class EmptyReservationsHolder(view: View) : BaseViewHolder<EmptyReservationsItem>(view) {
    override fun bind(previous: EmptyReservationsItem?, current: EmptyReservationsItem) {
        // The item has no fields, so binding only logs.
        Logger.enter()
    }
}

/**
 * Draws a reservation of the feed: its class, time, studio and reserved text; the check-in
 * button starts [GeoCheckIn.checkIn], "details" opens the reservation, the row opens its class.
 */
class ReservationHolder(
    private val view: View,
    private val navigator: Navigator,
    private val userSettings: UserSettings,
    private val geoCheckInEventSender: StrictlyNecessaryEventSender<GeoCheckInEvent>,
    private val loadingEventSender: StrictlyNecessaryEventSender<LoadingState>,
    private val activityEventSender: StrictlyNecessaryEventSender<ActivityEvent>,
    private val mixpanelApiWrapper: MixpanelApiWrapper,
    private val checkInTextFormatter: CheckInTextFormatter,
) : BaseViewHolder<ClassDetailsComponent>(view) {
    override fun bind(previous: ClassDetailsComponent?, current: ClassDetailsComponent) {
        Logger.enter { "reservation ${current.reservationId}" }
        val scheduledClass = current.scheduledClass
        // The layout format steers both the reserved text and the check-in text below.
        val layoutFormat = scheduledClass.layoutFormat
        view.findViewById<TextView>(R.id.reservation_class_name).text = scheduledClass.classEntity.name
        view.findViewById<TextView>(R.id.reservation_time).text = classStartText(scheduledClass.startDateTime)
        view.findViewById<TextView>(R.id.reservation_location).text = scheduledClass.location?.name
        // The third argument is the reservation id only when isBookedForMe holds; otherwise it is
        // null.
        view.findViewById<TextView>(R.id.reservation_reserved_text).text = checkInTextFormatter.getReservedText(
            layoutFormat, current.reservationId, current.reservationId.takeIf { current.isBookedForMe }, current.spotName
        )
        // Compared with the exact lowercase status; any other value, including another case,
        // counts as not checked in.
        val checkedIn = current.status == CHECKED_IN
        view.findViewById<TextView>(R.id.reservation_check_in).apply {
            text = checkInTextFormatter.getCheckInText(layoutFormat, current.spotName, checkedIn)
            // Visibility follows canCheckIn alone, so a checked-in row that can still check in
            // shows the button disabled.
            setVisibleIf(current.canCheckIn)
            isEnabled = !checkedIn
            // Passes the item bound now, so the tap checks in this row's reservation.
            setOnClickListener { checkIn(current) }
        }
        view.findViewById<View>(R.id.reservation_details).setOnClickListener {
            geoCheckInEventSender.send(GeoCheckInEvent.ShowReservation(current.reservationId))
        }
        // A tap elsewhere on the row opens the class by its scheduled class id, not by the
        // reservation.
        view.setOnClickListener { navigator.navigateTo(ClassDetailFragment.newInstance(scheduledClass.id)) }
    }

    private fun checkIn(current: ClassDetailsComponent) {
        Logger.event { "check in ${current.reservationId}" }
        // When the studio's phone is known it becomes a call-the-studio message; with no location
        // or no number, that argument is null.
        val phone = current.scheduledClass.location?.phoneNumber
        GeoCheckIn.checkIn(
            view.context,
            current.reservationId,
            current.scheduledClass,
            userSettings,
            geoCheckInEventSender,
            loadingEventSender,
            activityEventSender,
            mixpanelApiWrapper,
            phone?.let { view.resources.getString(R.string.call_studio_msg, it) },
        )
    }

    private companion object {
        /**
         * The status that marks a reservation as checked in here.
         */
        const val CHECKED_IN = "checked_in"
    }
}
