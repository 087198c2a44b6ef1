package events

import logging.Logger
import app.checkin.ScreenState

sealed class UiEvent {

    init {
        Logger.log()
    }

    data class View(val viewState: ScreenState) : UiEvent() {
        /**
         * Runs after the base init, so each View logs twice.
         */
        init {
            Logger.log()
        }
    }

    data class AddonsCountUpdated(val count: Int) : UiEvent() {
        init {
            Logger.log()
        }
    }

    /** A tap on a row's label. */
    sealed class RowLabelEvent {
        /** The instructor row [id] was tapped. */
        data class Instructor(val id: String) : RowLabelEvent()
    }
}
