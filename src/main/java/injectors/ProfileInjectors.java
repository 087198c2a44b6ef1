package injectors;

import common.QueueEvent;
import app.checkin.StrictlyNecessaryEventSender;

import settings.MarianaSettings;

/**
 * Each setter writes one field of the given screen directly with no null check. ProfileScreen must
 * therefore keep eventLogger and navigationEvents non-private.
 */
public final class ProfileInjectors {
    public static void setEventSink(ProfileScreen instance, MarianaSettings appSettings) {
        instance.eventLogger = appSettings;
    }

    public static void setNavigationEvents(ProfileScreen instance, StrictlyNecessaryEventSender<QueueEvent> strictlyNecessaryEventSender) {
        instance.navigationEvents = strictlyNecessaryEventSender;
    }
}
