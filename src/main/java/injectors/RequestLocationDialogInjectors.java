package injectors;

import checkin.LocationEvent;
import app.checkin.StrictlyNecessaryEventSender;

import db.MixpanelApiWrapper;

/**
 * Both setters overwrite a RequestLocationDialog field with no null check. Here navigationEvents
 * is typed on LocationEvent.
 */
public final class RequestLocationDialogInjectors {
    public static void setNavigationEvents(RequestLocationDialog instance, StrictlyNecessaryEventSender<LocationEvent> strictlyNecessaryEventSender) {
        instance.navigationEvents = strictlyNecessaryEventSender;
    }

    public static void setRepository(RequestLocationDialog instance, MixpanelApiWrapper mixpanelApiWrapper) {
        instance.repository = mixpanelApiWrapper;
    }
}
