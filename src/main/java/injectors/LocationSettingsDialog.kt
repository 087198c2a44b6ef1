/*
 * A dialog whose positive button opens the system details page for this app, where a refused
 * location permission can be granted; the negative button only dismisses.
 */
package injectors

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import com.caldano.focusfunctionalfit.R
import logging.Logger

/** Location was refused before: offers the app's settings, where it can be allowed. */
class LocationSettingsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.enter()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.location_settings_title)
            .setMessage(R.string.location_settings_msg)
            .setPositiveButton(R.string.open_settings) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                )
            }
            .setNegativeButton(R.string.not_now, null)
            .create()
    }
}
