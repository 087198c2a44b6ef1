package injectors;

import checkin.Dispatcher;
import checkin.SessionTimer;

import com.caldano.gritty.analytics.ViewEventLogger;

import app.ui.components.ComponentFactory;

import db.DataRepository;

/**
 * Setters write ScheduleScreen fields directly with no null check, and a later call replaces the
 * value. setEventSink fills componentFactory, setSessionStore takes a SessionTimer and
 * setNavigator a ClassListModel.
 */
public final class ScheduleInjectors {
    public static void setEventSink(ScheduleScreen instance, ComponentFactory componentFactory) {
        instance.componentFactory = componentFactory;
    }

    public static void setRepository(ScheduleScreen instance, DataRepository dataRepository) {
        instance.repository = dataRepository;
    }

    public static void setDispatcher(ScheduleScreen instance, Dispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }

    public static void setSessionStore(ScheduleScreen instance, SessionTimer sessionTimer) {
        instance.sessionStore = sessionTimer;
    }

    public static void setNavigator(ScheduleScreen instance, ClassListModel classListModel) {
        instance.navigator = classListModel;
    }

    public static void setPresenter(ScheduleScreen instance, BookingViewModel bookingViewModel) {
        instance.presenter = bookingViewModel;
    }

    public static void setViewEventLogger(ScheduleScreen instance, ViewEventLogger viewEventLogger) {
        instance.viewEventLogger = viewEventLogger;
    }
}
