/*
 * Builds the reserve screen's pieces on each call: a ReserveFragment whose Fragment arguments are
 * the arguments' bundle, and a new ReserveViewModel over the given repository.
 */
package app.di.fragments

import androidx.fragment.app.Fragment
import booking.ReserveViewModel
import com.caldano.gritty.ui.reserve.ReserveArguments
import com.caldano.gritty.ui.reserve.ReserveFragment
import com.caldano.gritty.ui.reserve.ReserveRepository
import logging.Logger

/** Makes the reserve screen: its fragment, opened with [ReserveArguments], and its view model. */
class ReserveModule {
    fun createFragment(arguments: ReserveArguments): Fragment {
        Logger.enter()
        // The bundle becomes the fragment's arguments, so the fragment can read it back after it
        // is recreated.
        return ReserveFragment().apply { this.arguments = arguments.bundle }
    }

    fun provideReserveViewModel(repository: ReserveRepository): ReserveViewModel {
        Logger.enter()
        return ReserveViewModel(repository)
    }
}
