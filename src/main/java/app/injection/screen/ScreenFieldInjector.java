package app.injection.screen;

import app.checkin.ActivityEvent;
import checkin.NavigationEvent;
import app.checkin.StrictlyNecessaryEventSender;

import db.MixpanelApiWrapper;

import tracking.Tracker;

import core.Presenter;

/**
 * Plain field setters for Screen, so the target fields must stay visible to this package. Calling
 * a setter twice keeps only the last value, and null is stored unchanged.
 */
public final class ScreenFieldInjector {
    public static void injectEventSink(Screen screen, StrictlyNecessaryEventSender<ActivityEvent> eventSink) {
        screen.eventSink = eventSink;
    }

    public static void injectViewModel(Screen screen, Tracker viewModel) {
        screen.viewModel = viewModel;
    }

    public static void injectRepository(Screen screen, MixpanelApiWrapper repository) {
        screen.repository = repository;
    }

    public static void injectNavigator(Screen screen, StrictlyNecessaryEventSender<NavigationEvent> navigator) {
        screen.navigator = navigator;
    }

    public static void injectPresenter(Screen screen, Presenter presenter) {
        screen.presenter = presenter;
    }

    public static void injectState(Screen screen, HomeScreen state) {
        screen.state = state;
    }
}
