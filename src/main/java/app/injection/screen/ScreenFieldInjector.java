/*
 * Fills six Screen fields by direct assignment, one static method per field. There is no required
 * order and no null check, and a repeat call overwrites the field.
 */
package app.injection.screen;

import app.checkin.ActivityEvent;
import checkin.NavigationEvent;
import app.checkin.StrictlyNecessaryEventSender;

import db.MixpanelApiWrapper;

import tracking.Tracker;

import core.Presenter;

public final class ScreenFieldInjector {
    /**
     * eventSink takes ActivityEvent senders and navigationEvents takes NavigationEvent senders;
     * their generic types keep the two apart.
     */
    public static void injectEventSink(Screen screen, StrictlyNecessaryEventSender<ActivityEvent> eventSink) {
        screen.eventSink = eventSink;
    }

    public static void injectTracker(Screen screen, Tracker tracker) {
        screen.tracker = tracker;
    }

    public static void injectMixpanelApiWrapper(Screen screen, MixpanelApiWrapper mixpanelApiWrapper) {
        screen.mixpanelApiWrapper = mixpanelApiWrapper;
    }

    public static void injectNavigationEvents(Screen screen, StrictlyNecessaryEventSender<NavigationEvent> navigationEvents) {
        screen.navigationEvents = navigationEvents;
    }

    public static void injectPresenter(Screen screen, Presenter presenter) {
        screen.presenter = presenter;
    }

    /**
     * The state field receives a HomeScreen instance.
     */
    public static void injectState(Screen screen, HomeScreen state) {
        screen.state = state;
    }
}
