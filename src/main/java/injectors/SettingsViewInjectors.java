/*
 * Performs members injection for SettingsViewScreen with eight static methods, each storing one
 * argument into one field of the given screen. They share no state and need no particular call
 * order. SettingsViewScreen is referenced without an import, so it belongs to package injectors
 * and the written fields need only package access.
 */
package injectors;

import checkin.ComponentsEvent;
import checkin.Dispatcher;
import checkin.SessionTimer;

import com.caldano.gritty.analytics.ViewEventLogger;

import app.ui.components.ComponentFactory;

import db.DataRepository;

/**
 * Setters write SettingsViewScreen fields directly with no null check, so the last call wins.
 * classListViewModel receives a ClassListViewModel and componentsEvent a ComponentsEvent, and the declared
 * types of those fields must accept them.
 */
public final class SettingsViewInjectors {
    public static void setComponentFactory(SettingsViewScreen instance, ComponentFactory componentFactory) {
        instance.componentFactory = componentFactory;
    }

    /**
     * The parameter is named dataRepository but lands in the field repository.
     */
    public static void setRepository(SettingsViewScreen instance, DataRepository dataRepository) {
        instance.repository = dataRepository;
    }

    public static void setDispatcher(SettingsViewScreen instance, Dispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }

    public static void setSessionTimer(SettingsViewScreen instance, SessionTimer sessionTimer) {
        instance.sessionTimer = sessionTimer;
    }

    /**
     * Takes a ClassListModel, the type ClassListFactory.get() returns as a new instance on each
     * call.
     */
    public static void setClassListModel(SettingsViewScreen instance, ClassListModel classListModel) {
        instance.classListModel = classListModel;
    }

    /**
     * Takes a ClassListViewModel, the type ClassListViewModelFactory.get() builds.
     */
    public static void setClassListViewModel(SettingsViewScreen instance, ClassListViewModel classListViewModel) {
        instance.classListViewModel = classListViewModel;
    }

    public static void setComponentsEvent(SettingsViewScreen instance, ComponentsEvent componentsEvent) {
        instance.componentsEvent = componentsEvent;
    }

    public static void setViewEventLogger(SettingsViewScreen instance, ViewEventLogger viewEventLogger) {
        instance.viewEventLogger = viewEventLogger;
    }
}
