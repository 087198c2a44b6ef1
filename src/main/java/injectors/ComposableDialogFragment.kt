/*
 * Base dialog fragment that inflates a shared dialog layout and, on every resume, sizes its window
 * to the screen minus margins from dimension resources. The margins are multiplied by the device
 * density before being subtracted. For example, a screen width of 1080 with a width margin of 16
 * at density 3 gives 1080 - 48 = 1032.
 */
package injectors

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.checkin.DeviceDisplay
import com.caldano.focusfunctionalfit.R
import logging.Logger

abstract class ComposableDialogFragment : DialogFragment() {

    private val sizeHelper: DeviceDisplay by lazy {
        DeviceDisplay(requireContext())
    }

    override fun onResume() {
        Logger.enter()
        super.onResume()

        val widthMargin = TypedValue()
        val heightMargin = TypedValue()
        requireActivity().resources
            .getValue(R.dimen.dialog_width_margin, widthMargin, true)
        requireActivity().resources
            .getValue(R.dimen.dialog_height_margin, heightMargin, true)

        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.run {
            width = sizeHelper.screenWidth - (widthMargin.float * sizeHelper.density).toInt()
            height = sizeHelper.screenHeight - (heightMargin.float * sizeHelper.density).toInt()
        }
        dialog?.run {
            // Assigning the attributes back is what makes the window apply the new size, because
            // changing the fields of the object on its own doesn't update the window.
            window?.attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.enter()
        val root = inflater.inflate(R.layout.fragment_composable_dialog, container, false)
        // Requested while the view is being created, before the dialog's content is set, because
        // window features can't be requested after that.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Turns off the pull-to-refresh gesture, so the layout's SwipeRefreshLayout only holds the
        // content.
        root.findViewById<SwipeRefreshLayout>(R.id.dialog_swipe_to_refresh).isEnabled = false
        return root
    }
}
