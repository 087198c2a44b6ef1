/*
 * Shows the cookie settings as a fixed list built once when the view is created: a subtitle
 * explaining cookies, a collapsed row for strictly necessary cookies, and switches for performance
 * and targeting cookies.
 */
package com.caldano.gritty.ui.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.components.ComponentFactory
import app.ui.components.StrictlyNecessaryModel
import app.ui.components.SwitchSettingComponent
import com.caldano.focusfunctionalfit.R
import components.SubtitleItem
import logging.Logger
import settings.SwitchSetting

/** The cookie settings: the strictly necessary cookies, always on, and a switch for each optional kind. */
class CookieSettingsFragment : Fragment(R.layout.fragment_list) {
    /**
     * Must be set before onViewCreated, because the list is built from it there.
     */
    lateinit var componentFactory: ComponentFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)
        // The list is set only here, once per view creation, so a recreated view builds it again.
        listIn(view.findViewById(R.id.list_recycler), componentFactory).setComponents(
            listOf(
                SubtitleItem("cookies", getString(R.string.cookie_settings_msg), padding = 12),
                StrictlyNecessaryModel(R.string.strictly_necessary, R.string.always_active, expanded = false),
                SwitchSettingComponent(SwitchSetting.PerformanceCookies, getString(R.string.performance_cookies)),
                SwitchSettingComponent(SwitchSetting.TargetingCookies, getString(R.string.targeting_cookies)),
            )
        )
    }
}
