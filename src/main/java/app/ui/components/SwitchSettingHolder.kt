package app.ui.components

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.caldano.focusfunctionalfit.R
import component.BaseViewHolder
import helpers.PreferenceHelper
import logging.Logger

/**
 * Draws a [SwitchSettingComponent]: a switch with its label, on when the setting is on in the
 * app's preferences; flipping it stores the new value there.
 */
class SwitchSettingHolder(
    private val view: View,
    private val preferenceHelper: PreferenceHelper,
) : BaseViewHolder<SwitchSettingComponent>(view) {
    override fun bind(previous: SwitchSettingComponent?, current: SwitchSettingComponent) {
        Logger.enter()
        val key = current.setting.settingKey
        val prefs = preferenceHelper.preferences()
        view.findViewById<SwitchCompat>(R.id.switch_setting).apply {
            // Cleared first, so that showing the stored value does not store it again.
            setOnCheckedChangeListener(null)
            text = current.label
            isChecked = prefs.getBoolean(key, false)
            setOnCheckedChangeListener { _, checked ->
                Logger.event { "$key switched to $checked" }
                prefs.edit().putBoolean(key, checked).apply()
            }
        }
    }
}
