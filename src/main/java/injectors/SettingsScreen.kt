/*
 * A settings fragment whose whole view comes from nameView with the settings screen-name string.
 */
package injectors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.checkin.StrictlyNecessaryEventSender
import app.checkin.nameView
import com.caldano.focusfunctionalfit.R
import common.QueueEvent
import settings.MarianaSettings

/** The member's settings. */
class SettingsScreen : Fragment() {
    /**
     * Both fields are lateinit and never set here, so they must be assigned from outside before
     * any read, or the read throws.
     */
    lateinit var marianaSettings: MarianaSettings
    lateinit var queueEvents: StrictlyNecessaryEventSender<QueueEvent>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        requireContext().nameView(R.string.screen_name_settings)
}
