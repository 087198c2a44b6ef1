/*
 * Drives the class detail screen by turning repository results into a sequence of ClassDetailState
 * values written to the screen callback. Init collects the class's flow, and each success first
 * checks whether the member already holds the class. It then sends the list, Content, the button
 * and the share data. The reserve button's click starts a second collection in the same scope; on
 * success it redraws the list with the reservation's text and hides the button. Each state is its
 * own assignment, so the screen receives them one by one in order.
 */
package com.caldano.gritty.ui.reserve

import adapter.Identifiable
import android.content.res.Resources
import app.checkin.StateCallback
import app.ui.components.CheckInTextFormatter
import app.ui.components.InstructorComponent
import app.ui.components.LiveStreamComponent
import app.ui.components.LiveStreamWindow
import app.ui.components.PrimaryClassDetailsComponent
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Reservation
import com.caldano.gritty.repository.models.ScheduledClass
import com.caldano.gritty.repository.models.ShareScheduledClass
import helpers.ErrorMessageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import org.joda.time.DateTime
import repository.AccountRepository
import repository.ClassRepository

/**
 * The class detail screen's logic. Each [submit]ted action runs in [scope], and the states it
 * leads to are assigned, in order, to [screen]'s state on [scope]'s thread.
 */
class ClassDetailStateMachine(
    private val screen: StateCallback<ClassDetailState>,
    private val classRepository: ClassRepository,
    private val resources: Resources,
    private val scope: CoroutineScope,
    private val checkInTextFormatter: CheckInTextFormatter,
    private val accountRepository: AccountRepository,
) {
    init {
        Logger.created()
    }

    /**
     * Init loads the class: Loading, then its list, Content, the action button and ShareReady; a
     * failed load gives Error with its message, then Empty. A class the member holds shows its
     * reserved text and no button.
     */
    fun submit(action: ClassDetailAction) {
        Logger.enter { "action=$action" }
        when (action) {
            is ClassDetailAction.Init -> scope.launch {
                // Each emission of the class's flow is handled in turn until the flow completes or
                // the scope is cancelled. Each success runs heldReservation and then show, so a
                // later success redraws the whole screen.
                classRepository.getScheduledClass(action.classId).collect { result ->
                    when (result) {
                        is ApiState.Loading -> screen.state = ClassDetailState.Loading
                        is ApiState.Success -> show(result.model, heldReservation(result.model.id))
                        is ApiState.Error -> {
                            // Error is sent before Empty, so the screen receives the message first
                            // and then the instruction to show no class.
                            screen.state = ClassDetailState.Error(ErrorMessageHelper.getErrorMessage(result.throwable))
                            screen.state = ClassDetailState.Empty
                        }
                    }
                }
            }
        }
    }

    /** The member's upcoming reservation of class [classId] that is not cancelled; null when none, or when the lookup fails. */
    private suspend fun heldReservation(classId: String): Reservation? {
        Logger.logCall()
        // Takes the first state that is not Loading, so this suspends until the reservations have
        // loaded or failed, and the class's collection waits meanwhile.
        val result = accountRepository.getUpcomingReservations(true).first { it !is ApiState.Loading }
        // Only a Success is searched, and an Error gives null, so the class then shows as not held
        // and the button may appear. The status is compared with the exact string cancelled.
        return (result as? ApiState.Success)?.model?.firstOrNull { it.scheduledClass.id == classId && it.status != "cancelled" }
    }

    private fun show(scheduledClass: ScheduledClass, held: Reservation?) {
        Logger.logCall()
        // With no held reservation the spot text is the empty string, not null.
        screen.state = ClassDetailState.ClassList(components(scheduledClass, held?.let(::reservedText).orEmpty()))
        screen.state = ClassDetailState.Content
        // A class the member does not hold can be reserved until it starts.
        screen.state = if (held == null && DateTime(scheduledClass.startDateTime).isAfterNow) {
            // isAfterNow is strict: a class starting at 18:00 gets the reserve button when viewed
            // at 17:59 and no button at 18:00. The click lambda captures this scheduledClass.
            ClassDetailState.ButtonState.Visible(null, resources.getString(R.string.reserve)) { reserve(scheduledClass) }
        } else {
            ClassDetailState.ButtonState.Hidden
        }
        // Share data is sent even when the class has no location, in which case the place name is
        // null.
        screen.state = ClassDetailState.ShareReady(
            ShareScheduledClass(scheduledClass.classEntity.name, scheduledClass.location?.name, scheduledClass.startDateTime)
        )
    }

    /** Reserves a place: on success the class shows the reservation and the button hides; a refusal gives Error. */
    private fun reserve(scheduledClass: ScheduledClass) {
        Logger.event { "reserve ${scheduledClass.id}" }
        // Launched in the scope rather than run in the click, so the click returns at once and the
        // reservation's states follow as they arrive.
        scope.launch {
            // A refusal sends only Error, so the button state shown before the tap is left as it
            // was.
            classRepository.reserve(scheduledClass.id).collect { result ->
                when (result) {
                    is ApiState.Loading -> screen.state = ClassDetailState.Loading
                    is ApiState.Success -> {
                        // The list is rebuilt from the same class with the new reservation's text;
                        // Content and ShareReady are not sent again.
                        screen.state = ClassDetailState.ClassList(components(scheduledClass, reservedText(result.model)))
                        screen.state = ClassDetailState.ButtonState.Hidden
                    }
                    is ApiState.Error ->
                        screen.state = ClassDetailState.Error(ErrorMessageHelper.getErrorMessage(result.throwable))
                }
            }
        }
    }

    private fun reservedText(reservation: Reservation): String {
        Logger.logCall()
        // The spot name is passed as null when the reservation has no spot.
        return checkInTextFormatter.getReservedText(
            reservation.scheduledClass.layoutFormat, reservation.id, reservation.id, reservation.spot?.name
        )
    }

    /** The class's details, its instructors, and its live stream when it has one. */
    private fun components(scheduledClass: ScheduledClass, spotInfo: String): List<Identifiable> {
        Logger.logCall()
        // Every instructor row is keyed by the instructor's id, with the name visible, the row
        // visible and the row unchecked.
        val instructors = scheduledClass.instructors.map {
            InstructorComponent(it.id, it, isNameVisible = true, isVisible = true, isChecked = false)
        }
        // A live stream with a link shows that link; one without a link shows its booking window
        // from bookingWindowMins.
        val liveStream = scheduledClass.liveStream?.let {
            LiveStreamComponent(
                scheduledClass.id,
                it.link?.let(LiveStreamWindow::Link) ?: LiveStreamWindow.BookingWindow(it.bookingWindowMins),
            )
        }
        // The order is fixed: the details row, then the instructors in the class's order, then the
        // stream row if there is one. For example, two instructors and no stream give three rows.
        return listOf(PrimaryClassDetailsComponent(scheduledClass, spotInfo)) + instructors + listOfNotNull(liveStream)
    }
}
