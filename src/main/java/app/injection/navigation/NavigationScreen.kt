/*
 * Shows the menu as a view built by nameView from the menu's screen name string. The five lateinit
 * fields are set from outside, and none of them is read while the view is created.
 */
package app.injection.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.checkin.DeviceDisplay
import app.checkin.nameView
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.Navigator
import dagger.android.DispatchingAndroidInjector
import tracking.NavigationRepository
import tracking.Theme

/** The app's menu of screens. */
class NavigationScreen : Fragment() {
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var theme: Theme
    lateinit var navigator: Navigator
    lateinit var deviceDisplay: DeviceDisplay
    lateinit var repository: NavigationRepository

    /**
     * The inflater and container are not used. The view comes from the fragment's context, so it
     * can only be built while the fragment is attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        requireContext().nameView(R.string.screen_name_menu)
}
