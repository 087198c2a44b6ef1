package app.injection.dialog;

import app.checkin.LoadingState;
import app.checkin.StrictlyNecessaryEventSender;

/**
 * Sets only the navigator field; the last call wins.
 */
public final class SingleFieldInjector {
    public static void injectNavigator(CallStudioDialog dialog, StrictlyNecessaryEventSender<LoadingState> navigator) {
        dialog.navigator = navigator;
    }
}
