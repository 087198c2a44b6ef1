package injectors;

import app.checkin.GeoCheckInEvent;
import app.checkin.StrictlyNecessaryEventSender;

import db.MixpanelApiWrapper;

/**
 * Both setters overwrite a RequestLocationDialog field with no null check. Here geoCheckInEvents
 * is typed on GeoCheckInEvent.
 */
public final class RequestLocationDialogInjectors {
    public static void setGeoCheckInEvents(RequestLocationDialog instance, StrictlyNecessaryEventSender<GeoCheckInEvent> geoCheckInEvents) {
        instance.geoCheckInEvents = geoCheckInEvents;
    }

    public static void setMixpanelApiWrapper(RequestLocationDialog instance, MixpanelApiWrapper mixpanelApiWrapper) {
        instance.mixpanelApiWrapper = mixpanelApiWrapper;
    }
}
