/*
 * Fills the screen at once from resources, package info and Build, then updates the developer name
 * from the tenant config flow while the view lives. Clicks go through the navigator: the privacy
 * link opens as a URL, and cookie settings open as a new fragment.
 */
package com.caldano.gritty.ui.account

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.checkin.setVisibleIf
import app.ui.bindings.AboutFragmentBinding
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.ui.navigation.Navigator
import kotlinx.coroutines.launch
import logging.Logger
import repository.AccountRepository

/**
 * About the app: its name, version and developer (the studio brand, from the API), its privacy
 * policy (opened in the browser), the device it runs on, and the way to the cookie settings.
 */
class AboutFragment : Fragment(R.layout.fragment_about) {
    /**
     * Both must be set before the view is created; reading them earlier throws.
     */
    lateinit var navigator: Navigator
    lateinit var accountRepository: AccountRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)
        val binding = AboutFragmentBinding.bind(view)
        val context = requireContext()
        binding.accountToolbar.root.setTitle(R.string.about)
        binding.textAppNameValue.setText(R.string.app_name)
        // Reads versionName from this app's own package, with no extra flags.
        binding.textVersionNumberValue.text = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        binding.textAndroidVersionValue.text = Build.VERSION.RELEASE
        binding.textModelValue.text = Build.MODEL
        binding.textAppPrivacyPolicyValue.setOnClickListener { navigator.openUrl(getString(R.string.privacy_policy_url)) }
        binding.textAppCookieSettings.setOnClickListener { navigator.navigateTo(CookieSettingsFragment()) }
        // Scoped to the view lifecycle, so collection stops when the view is destroyed and never
        // touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            accountRepository.getTenantConfig().collect { state ->
                Logger.verbose { "tenant config $state" }
                // The wheel hides for both Success and Error; on Error the developer text stays as
                // the layout set it.
                binding.loadingWheel.setVisibleIf(state is ApiState.Loading)
                if (state is ApiState.Success) binding.textAppDeveloperValue.text = state.model.brandName
            }
        }
    }
}
