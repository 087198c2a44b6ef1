/*
 * Assigns GeoCheckInSuccessDialog's component factory, event sink, loading-event sender and
 * presenter by direct writes, one static method per field. The methods are independent and need no
 * particular order.
 */
package app.injection.dialog;

import app.checkin.LoadingState;
import app.checkin.GeoCheckInEvent;
import app.checkin.StrictlyNecessaryEventSender;

import app.ui.components.ComponentFactory;

/**
 * Direct field writes into GeoCheckInSuccessDialog. eventSink and loadingEvents take differently typed
 * senders, so the compiler rejects swapping them.
 */
public final class ListFieldInjector {
    public static void injectComponentFactory(GeoCheckInSuccessDialog dialog, ComponentFactory componentFactory) {
        dialog.componentFactory = componentFactory;
    }

    public static void injectEventSink(GeoCheckInSuccessDialog dialog, StrictlyNecessaryEventSender<GeoCheckInEvent> eventSink) {
        dialog.eventSink = eventSink;
    }

    public static void injectLoadingEvents(GeoCheckInSuccessDialog dialog, StrictlyNecessaryEventSender<LoadingState> loadingEvents) {
        dialog.loadingEvents = loadingEvents;
    }

    /**
     * Takes a ListPresenter, not the DialogPresenter that OutOfRangeDialog uses. A null is stored
     * as is, a later call replaces the earlier value, and the target field must stay visible to
     * this package.
     */
    public static void injectPresenter(GeoCheckInSuccessDialog dialog, ListPresenter presenter) {
        dialog.presenter = presenter;
    }
}
