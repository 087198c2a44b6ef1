/*
 * Builds two objects from one ScheduleFragmentArgs. The ModelView fragment receives the args'
 * bundle as its Fragment arguments, and the ScheduleRepository receives the args object. Each call
 * makes a new instance.
 */
package app.di.fragments

import androidx.fragment.app.Fragment
import logging.Logger
import schedule.ModelView
import schedule.ScheduleFragmentArgs
import schedule.ScheduleRepository

/** Makes the schedule's repository and its list fragment from the fragment's arguments. */
class ScheduleRepositoryModule {
    fun provideFragment(args: ScheduleFragmentArgs): Fragment {
        Logger.enter()
        return ModelView().apply { arguments = args.bundle }
    }

    fun provideScheduleRepository(args: ScheduleFragmentArgs): ScheduleRepository {
        Logger.enter()
        return ScheduleRepository(args)
    }
}
