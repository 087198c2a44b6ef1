package app.injection.dialog;

import app.checkin.LoadingState;
import app.checkin.StrictlyNecessaryEventSender;

/**
 * Sets only the loadingEvents field; the last call wins.
 */
public final class SingleFieldInjector {
    public static void injectLoadingEvents(CallStudioDialog dialog, StrictlyNecessaryEventSender<LoadingState> loadingEvents) {
        dialog.loadingEvents = loadingEvents;
    }
}
