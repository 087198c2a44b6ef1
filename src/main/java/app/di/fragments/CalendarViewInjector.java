package app.di.fragments;

import schedule.CalendarView;

import yg.b_2;

/**
 * Declares no members of its own beyond what it extends for CalendarView.
 */
public interface CalendarViewInjector extends b_2<CalendarView> {

    public interface Factory extends b_2.a_2<CalendarView> {
    }
}
