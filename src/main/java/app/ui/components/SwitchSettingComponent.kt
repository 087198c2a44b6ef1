/*
 * A list item for a switch setting. Its id is the setting's class name, so settings of the same
 * class share one id.
 */
package app.ui.components

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R
import logging.Logger
import settings.SwitchSetting

@Layout(layoutId = R.layout.component_switch_settings)
data class SwitchSettingComponent(val setting: SwitchSetting, val label: String) : Identifiable {
    init {
        Logger.constructed()
    }

    override val id: String = setting.javaClass.name

    override fun isContentSame(otherComponent: Any): Boolean {
        Logger.enter()
        val other = otherComponent as? SwitchSettingComponent
        // Any other type gives a null label, which never equals this String, so the result is
        // false.
        return other?.setting?.settingKey == setting.settingKey &&
                other?.label == label
    }
}
