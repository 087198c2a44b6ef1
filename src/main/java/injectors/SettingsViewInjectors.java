package injectors;

import checkin.ComponentsEvent;
import checkin.Dispatcher;
import checkin.SessionTimer;

import com.caldano.gritty.analytics.ViewEventLogger;

import app.ui.components.ComponentFactory;

import db.DataRepository;

/**
 * Setters write SettingsViewScreen fields directly with no null check, so the last call wins.
 * presenter receives a ClassListViewModel and analyticsSink a ComponentsEvent, and the declared
 * types of those fields must accept them.
 */
public final class SettingsViewInjectors {
    public static void setEventSink(SettingsViewScreen instance, ComponentFactory componentFactory) {
        instance.componentFactory = componentFactory;
    }

    public static void setRepository(SettingsViewScreen instance, DataRepository dataRepository) {
        instance.repository = dataRepository;
    }

    public static void setDispatcher(SettingsViewScreen instance, Dispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }

    public static void setSessionStore(SettingsViewScreen instance, SessionTimer sessionTimer) {
        instance.sessionStore = sessionTimer;
    }

    public static void setNavigator(SettingsViewScreen instance, ClassListModel classListModel) {
        instance.navigator = classListModel;
    }

    public static void setPresenter(SettingsViewScreen instance, ClassListViewModel classListViewModel) {
        instance.presenter = classListViewModel;
    }

    public static void setAnalyticsSink(SettingsViewScreen instance, ComponentsEvent componentsEvent) {
        instance.analyticsSink = componentsEvent;
    }

    public static void setViewEventLogger(SettingsViewScreen instance, ViewEventLogger viewEventLogger) {
        instance.viewEventLogger = viewEventLogger;
    }
}
