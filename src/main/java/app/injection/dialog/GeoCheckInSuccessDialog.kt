/*
 * Shows the title and message given to newInstance. On OK, or on cancel by back or an outside tap,
 * it sends a GeoCheckInEvent.Success through eventSink carrying that same title and message.
 * eventSink must be set before the dialog closes.
 */
package app.injection.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.checkin.GeoCheckInEvent
import app.checkin.LoadingState
import app.checkin.StrictlyNecessaryEventSender
import app.ui.components.ComponentFactory
import db.withArgs
import logging.Logger

/** Tells the member the check-in succeeded; closing it (OK, back or outside) reloads the home feed. */
class GeoCheckInSuccessDialog : DialogFragment() {
    lateinit var componentFactory: ComponentFactory
    lateinit var eventSink: StrictlyNecessaryEventSender<GeoCheckInEvent>
    lateinit var loadingEvents: StrictlyNecessaryEventSender<LoadingState>
    lateinit var presenter: ListPresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.enter()
        val title = requireArguments().getString(TITLE)
        val message = requireArguments().getString(MESSAGE)
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> reload() }
            .create()
    }

    /**
     * OK dismisses without cancelling, so onCancel does not also run and reload fires once per
     * close.
     */
    override fun onCancel(dialog: DialogInterface) {
        Logger.enter()
        super.onCancel(dialog)
        reload()
    }

    private fun reload() {
        val arguments = requireArguments()
        // The event carries true plus the arguments' title and message. Either may be null, since
        // newInstance accepts nulls.
        eventSink.send(GeoCheckInEvent.Success(true, arguments.getString(TITLE), arguments.getString(MESSAGE)))
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        /**
         * Title and message are stored as arguments, so reload can read them back after the dialog
         * is recreated.
         */
        fun newInstance(title: String?, message: String?) = GeoCheckInSuccessDialog().withArgs(TITLE to title, MESSAGE to message)
    }
}
