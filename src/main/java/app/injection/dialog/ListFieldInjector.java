package app.injection.dialog;

import app.checkin.LoadingState;
import app.checkin.GeoCheckInEvent;
import app.checkin.StrictlyNecessaryEventSender;

import app.ui.components.ComponentFactory;

/**
 * Direct field writes into GeoCheckInSuccessDialog. eventSink and navigator take differently typed
 * senders, so the compiler rejects swapping them.
 */
public final class ListFieldInjector {
    public static void injectViewModel(GeoCheckInSuccessDialog dialog, ComponentFactory viewModel) {
        dialog.viewModel = viewModel;
    }

    public static void injectEventSink(GeoCheckInSuccessDialog dialog, StrictlyNecessaryEventSender<GeoCheckInEvent> eventSink) {
        dialog.eventSink = eventSink;
    }

    public static void injectNavigator(GeoCheckInSuccessDialog dialog, StrictlyNecessaryEventSender<LoadingState> navigator) {
        dialog.navigator = navigator;
    }

    public static void injectPresenter(GeoCheckInSuccessDialog dialog, ListPresenter presenter) {
        dialog.presenter = presenter;
    }
}
