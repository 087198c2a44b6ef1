package app.di.injection

import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Reservation
import logging.Logger

class UpcomingReservationsSubmitJob(
    private val stateMachine: HomeStateMachine,
    private val reservationsState: ApiState<List<Reservation>>,
) {
    // Checks for the CSAT dialog when it is enabled and reservations exist; otherwise resets a pending CSAT state.
    suspend fun run() {
        // Because of &&, the cast runs only when CSAT is enabled; a non-Success state then throws
        // ClassCastException.
        if (stateMachine.featureFlagManager.isCsatEnabled() &&
            !(reservationsState as ApiState.Success).model.isEmpty()
        ) {
            Logger.v { "HomeStateMachine : CSAT dialog is enabled" }
            stateMachine.runShouldShowCsatDialog(reservationsState.model)
        } else if (stateMachine.isCsatPending) {
            // Reached when CSAT is off or there are no reservations; it returns a pending CSAT to
            // Idle.
            stateMachine.stateCallback.onStateChanged(PresentationState.Idle)
        }
    }
}
