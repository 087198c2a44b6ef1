/*
 * Declares an injector for CalendarView along with its per-instance factory type.
 */
package app.di.fragments;

import schedule.CalendarView;

import dagger.android.AndroidInjector;

public interface CalendarViewInjector extends AndroidInjector<CalendarView> {

    public interface Factory extends AndroidInjector.Factory<CalendarView> {
    }
}
