package injectors;

import app.checkin.GeoCheckInEvent;
import app.checkin.StrictlyNecessaryEventSender;

import db.MixpanelApiWrapper;

/**
 * Both setters overwrite a RequestLocationDialog field with no null check. Here navigationEvents
 * is typed on LocationEvent.
 */
public final class RequestLocationDialogInjectors {
    public static void setNavigationEvents(RequestLocationDialog instance, StrictlyNecessaryEventSender<GeoCheckInEvent> strictlyNecessaryEventSender) {
        instance.navigationEvents = strictlyNecessaryEventSender;
    }

    public static void setRepository(RequestLocationDialog instance, MixpanelApiWrapper mixpanelApiWrapper) {
        instance.repository = mixpanelApiWrapper;
    }
}
