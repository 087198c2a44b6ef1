/*
 * Shows a non-cancelable dialog driven by a string argument. When the argument is non-empty, it
 * fills the title and subtitle, wires the open and close buttons, and records in settings that the
 * dialog was seen. Every way out of the dialog sends SHOW_NEXT through the queue event sender and
 * then dismisses, so whatever is waiting on that queue goes on. The binding exists only between
 * onCreateView and onDestroyView, and onViewCreated depends on onCreateView having set it first.
 */
package injectors

import analytics.ScreenName
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import bindings.YirDialogBinding
import app.checkin.StrictlyNecessaryEventSender
import common.QueueEvent
import app.checkin.createAnimationConfig
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.Navigator
import db.MixpanelApiWrapper
import javax.inject.Inject
import logging.Logger
import repository.SharedPrefsRepository
import settings.MarianaSettings
import settings.ThemePersistence
import views.YirView

class YirDialogFragment : DialogFragment(), YirView {
    companion object {
        /**
         * Argument key read in onViewCreated. If it is absent or empty, the dialog shows nothing
         * and dismisses itself.
         */
        const val ARGS_INTERNAL_AD = "ArgsInternalAdUrl"
    }

    @Inject
    lateinit var marianaSettings: MarianaSettings

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sharedPrefsRepository: SharedPrefsRepository

    @Inject
    lateinit var themePersistence: ThemePersistence

    @Inject
    lateinit var queueEventSender: StrictlyNecessaryEventSender<QueueEvent>

    @Inject
    lateinit var mixpanelAPIWrapper: MixpanelApiWrapper

    private var _binding: YirDialogBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, because it force-unwraps
     * the nullable backing field.
     */
    private val binding: YirDialogBinding get() = _binding!!

    init {
        Logger.created()
    }

    // Consumes only the release of the back key
    private fun handleKeyEvent(
        dialogInterface: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        Logger.verbose { "PRESS: keyCode=$keyCode" }
        // Because the dialog is also made non-cancelable in onCreateView, the back key never
        // closes it. Only the buttons and the empty-argument path dismiss it.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> when {
                event.action == KeyEvent.ACTION_UP -> true
                else -> false
            }
            else -> false
        }
    }

    /**
     * Gets the context while the fragment is still attached, then opens the ad through the
     * navigator, tracks the view event, sends SHOW_NEXT, and dismisses last.
     */
    private fun onOpenButtonClick(yirDialog: YirDialogFragment, internalAd: String, view: View) {
        Logger.verbose { "CLICK: yirOpenButton YIR open button URL->$internalAd" }
        val context = yirDialog.requireContext()
        yirDialog.navigator.openInternalAd(
            internalAd,
            context,
            yirDialog.themePersistence
        )
        yirDialog.mixpanelAPIWrapper.track(ScreenName.ANDROID_YIR_VIEW_MODULE)
        yirDialog.queueEventSender.send(QueueEvent.SHOW_NEXT)
        yirDialog.dismiss()
    }

    private fun onCloseButtonClick(yirDialog: YirDialogFragment, view: View) {
        Logger.verbose { "CLICK: yirCloseButton YIR close button" }
        yirDialog.mixpanelAPIWrapper.track(ScreenName.ANDROID_YIR_CLOSE_MODULE)
        yirDialog.queueEventSender.send(QueueEvent.SHOW_NEXT)
        // The binding is still set at this point because dismiss() comes after it, and the
        // animation restarts before the dialog closes.
        yirDialog.binding.animation.start(createAnimationConfig())
        yirDialog.dismiss()
    }

    override fun onStart() {
        Logger.enter()
        super.onStart()

        // Set in onStart because the dialog's window is being shown by then. The window fills the
        // width and fits its height to the content, and the transparent background lets the
        // layout's own background show.
        val dialogWidth = WindowManager.LayoutParams.MATCH_PARENT
        val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog?.run {
            window?.setLayout(dialogWidth, dialogHeight)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)

        // Starts before the argument is checked, so the animation also runs on the path that
        // dismisses right away.
        binding.animation.start(createAnimationConfig())

        // Configure views
        val internalAd: String = requireArguments().getString(ARGS_INTERNAL_AD, "")
        if (internalAd.isNotEmpty()) {
            val brandName = sharedPrefsRepository.getCurrentBrand().brandName
            // The title is formatted with a fixed value and the subtitle with the current brand's
            // name.
            binding.title.text = resources.getString(R.string.yir_look_back, 2023)
            binding.subtitle.text = resources.getString(R.string.yir_is_ready, brandName)
            binding.openButton.setOnClickListener {
                onOpenButtonClick(this, internalAd, it)
            }
            binding.closeButton.setOnClickListener {
                onCloseButtonClick(this, it)
            }

            // Only set when the content is actually shown. The empty-argument path leaves this
            // flag as it was.
            marianaSettings.settings.setYirSeen(true)
        } else {
            // Still sends SHOW_NEXT so the queue moves on even though nothing was displayed.
            queueEventSender.send(QueueEvent.SHOW_NEXT)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.enter()
        // Must run before the content view is set, which happens after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false
        // Sends every key event through handleKeyEvent, which consumes only the back key's
        // release.
        dialog?.setOnKeyListener { dialogInterface: DialogInterface,
                keyCode: Int, event: KeyEvent ->
            handleKeyEvent(dialogInterface, keyCode, event)
        }
        // Inflated without attaching to the container, because the dialog attaches the returned
        // root view itself.
        _binding = YirDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        Logger.enter()
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to destroyed views. Any later
        // use of binding throws.
        _binding = null
    }
}
