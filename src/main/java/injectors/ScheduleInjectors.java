/*
 * Performs members injection for ScheduleScreen with one static method per dependency, each
 * storing its argument straight into a field of the given screen. The methods share no state and
 * do not depend on one another, so they may run in any order. ScheduleScreen is named without an
 * import, so it sits in package injectors and its fields need only package access.
 */
package injectors;

import checkin.Dispatcher;
import checkin.SessionTimer;

import com.caldano.gritty.analytics.ViewEventLogger;

import app.ui.components.ComponentFactory;

import db.DataRepository;

/**
 * Setters write ScheduleScreen fields directly with no null check, and a later call replaces the
 * value. setComponentFactory fills componentFactory, setSessionTimer takes a SessionTimer and
 * setClassListModel a ClassListModel.
 */
public final class ScheduleInjectors {
    public static void setComponentFactory(ScheduleScreen instance, ComponentFactory componentFactory) {
        instance.componentFactory = componentFactory;
    }

    public static void setRepository(ScheduleScreen instance, DataRepository dataRepository) {
        instance.repository = dataRepository;
    }

    public static void setDispatcher(ScheduleScreen instance, Dispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }

    public static void setSessionTimer(ScheduleScreen instance, SessionTimer sessionTimer) {
        instance.sessionTimer = sessionTimer;
    }

    public static void setClassListModel(ScheduleScreen instance, ClassListModel classListModel) {
        instance.classListModel = classListModel;
    }

    /**
     * Takes a BookingViewModel, the type that BookingViewModelFactory.get() produces.
     */
    public static void setBookingViewModel(ScheduleScreen instance, BookingViewModel bookingViewModel) {
        instance.bookingViewModel = bookingViewModel;
    }

    public static void setViewEventLogger(ScheduleScreen instance, ViewEventLogger viewEventLogger) {
        instance.viewEventLogger = viewEventLogger;
    }
}
