package app.injection.dialog;

import app.checkin.GeoCheckInEvent;
import app.checkin.StrictlyNecessaryEventSender;
import app.checkin.LoadingState;

import session.DialogPresenter;

/**
 * Writes fields of OutOfRangeDialog directly. There is no null check, and a repeat call
 * replaces the earlier value.
 */
public final class DialogFieldInjector {
    public static void injectEventSink(OutOfRangeDialog dialog, StrictlyNecessaryEventSender<GeoCheckInEvent> eventSink) {
        dialog.eventSink = eventSink;
    }

    public static void injectLoadingEvents(OutOfRangeDialog dialog, StrictlyNecessaryEventSender<LoadingState> loadingEvents) {
        dialog.loadingEvents = loadingEvents;
    }

    public static void injectPresenter(OutOfRangeDialog dialog, DialogPresenter presenter) {
        dialog.presenter = presenter;
    }
}
