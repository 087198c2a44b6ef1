/*
 * Lists every state HomeStateMachine can hand to HomeScreen.show, which turns each one into a view
 * change, a dialog or an action. Objects carry nothing; data classes carry what the view needs,
 * grouped as loading, feed and messages, check-in, queued dialogs and the advertising opt-in.
 */
package app.di.injection

import adapter.Identifiable
import com.caldano.gritty.repository.models.Advertisement
import com.caldano.gritty.repository.models.ScheduledClass
import forms.FormField
import app.checkin.GeoCheckInEvent as CheckInEvent

/** What the home screen shows, one state at a time. */
sealed class PresentationState {
    /** Nothing to show. */
    object Idle : PresentationState()
    object Loading : PresentationState()
    object HideLoading : PresentationState()

    /** Ask for a reload of the feed. */
    object Refresh : PresentationState()
    /**
     * A mutable list, which HomeScreen copies before handing it to the adapter.
     */
    data class PopulateFeed(val items: MutableList<Identifiable>) : PresentationState()
    data class ShowMessage(val message: String) : PresentationState()
    data class ShowError(val message: String) : PresentationState()
    data class ShowFormErrors(val errors: Set<FormField>) : PresentationState()
    /**
     * Shown as a plain message outside the prompt queue, as is ShowPendingFeedbackDialog.
     */
    object FirstClassWelcome : PresentationState()

    /** The member may check in to this reservation now. */
    data class ShowCheckInActions(val reservationId: String, val scheduledClass: ScheduledClass?) : PresentationState()
    /**
     * The import alias CheckInEvent keeps app.checkin.GeoCheckInEvent apart from this nested class
     * of the same name.
     */
    data class GeoCheckInEvent(val event: CheckInEvent) : PresentationState()

    /** The queued one-off dialogs. */
    object RefreshPrompt : PresentationState()
    object CheckInPrompt : PresentationState()
    data class YirRedirect(val url: String) : PresentationState()
    object BirthdayDialog : PresentationState()
    object Csat : PresentationState()
    data class Rate(val reservationId: String) : PresentationState()
    object ShowPendingFeedbackDialog : PresentationState()

    /** The advertising opt-in (the year-in-review e-mail lists). */
    data class ShowOptInDialogMessage(val message: String) : PresentationState()
    /**
     * HomeScreen sends this state itself, with the user id, from showOptIn.
     */
    object ShowYirEmailDialog : PresentationState()
    object LoadingAdvertisements : PresentationState()
    object ShowEmptyAdsList : PresentationState()
    data class ShowOptInDialog(val ads: List<Advertisement>) : PresentationState()
}
