/*
 * Builds two objects from the same FragmentArgs. The Schedule receives the args object itself, and
 * the CalendarView fragment receives the args' bundle as its Fragment arguments.
 */
package app.di.fragments

import androidx.fragment.app.Fragment
import logging.Logger
import schedule.CalendarView
import schedule.FragmentArgs
import schedule.Schedule

/** Makes the schedule and its calendar fragment from the fragment's arguments. */
class ScheduleModule {
    fun provideSchedule(args: FragmentArgs): Schedule {
        Logger.enter()
        return Schedule(args)
    }

    fun provideFragment(args: FragmentArgs): Fragment {
        Logger.enter()
        return CalendarView().apply { arguments = args.bundle }
    }
}
