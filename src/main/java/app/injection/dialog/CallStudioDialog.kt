/*
 * Builds an alert from the text passed to newInstance. Call hides the loading indicator, takes the
 * first phone-like run out of the text and opens the dialer with it. Cancel only hides loading.
 * loadingEvents must be set before either button is pressed.
 */
package app.injection.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.checkin.LoadingState
import app.checkin.StrictlyNecessaryEventSender
import com.caldano.focusfunctionalfit.R
import db.withArgs
import logging.Logger

/** Out of range: shows the studio's text and dials the number in it. */
class CallStudioDialog : DialogFragment() {
    lateinit var loadingEvents: StrictlyNecessaryEventSender<LoadingState>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.enter()
        // The !! throws if the dialog was built without newInstance, which always stores this
        // argument.
        val text = requireArguments().getString(TEXT)!!
        return AlertDialog.Builder(requireContext())
            .setMessage(text)
            .setPositiveButton(R.string.call) { _, _ ->
                loadingEvents.send(LoadingState.HIDE)
                val number = PHONE.find(text)?.value.orEmpty()
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> loadingEvents.send(LoadingState.HIDE) }
            .create()
    }

    companion object {
        private const val TEXT = "callStudioText"
        /**
         * Matches an optional plus, a digit, five or more digits, spaces, parentheses, dots or
         * hyphens, and then a final digit. "Call us at 0123 456 789 today" yields "0123 456 789":
         * the greedy middle backs off the trailing space so that the run ends on 9.
         */
        private val PHONE = Regex("\\+?[0-9][0-9 ().-]{5,}[0-9]")

        fun newInstance(callStudioText: String) = CallStudioDialog().withArgs(TEXT to callStudioText)
    }
}
