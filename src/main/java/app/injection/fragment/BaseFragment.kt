/*
 * Gives each reservation fragment four lateinit fields, which are set from outside. Reading any of
 * them before it is set throws UninitializedPropertyAccessException.
 */
package app.injection.fragment

import androidx.fragment.app.Fragment
import app.checkin.StrictlyNecessaryEventSender
import checkin.NavigationEvent
import core.Presenter
import dagger.android.DispatchingAndroidInjector

/** The base of the reservation fragments: the injector of their children, their navigation events, presenter and analytics. */
abstract class BaseFragment : Fragment() {
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var navigationEvents: StrictlyNecessaryEventSender<NavigationEvent>
    lateinit var presenter: Presenter
    lateinit var analytics: FragmentAnalytics
}
