/*
 * Builds an AlertDialog from the title, message and queued flag that newInstance stores as
 * arguments, so they are read back each time the dialog is created. OK has no listener and only
 * dismisses. Every dismissal of a queued prompt, whether by OK, back or an outside tap, goes
 * through onDismiss to the parent HomeScreen.
 */
package app.di.injection

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import db.withArgs
import logging.Logger

/** One of the home screen's prompts: a title, a message and OK; closing a queued one lets the queue move on. */
class PromptDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.enter()
        return AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(TITLE))
            .setMessage(requireArguments().getString(MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        Logger.enter()
        super.onDismiss(dialog)
        // Only a HomeScreen parent is told. Under any other parent, the dismissal reaches no
        // queue.
        if (requireArguments().getBoolean(QUEUED)) (parentFragment as? HomeScreen)?.onPromptClosed()
    }

    companion object {
        const val TAG = "HomePromptDialog"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val QUEUED = "queued"

        fun newInstance(title: String, message: String, queued: Boolean) =
            PromptDialog().withArgs(TITLE to title, MESSAGE to message, QUEUED to queued)
    }
}
