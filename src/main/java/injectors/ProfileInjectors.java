package injectors;

import common.QueueEvent;
import app.checkin.StrictlyNecessaryEventSender;

import settings.MarianaSettings;

/**
 * Each setter writes one field of the given screen directly with no null check. ProfileScreen must
 * therefore keep marianaSettings and queueEvents non-private.
 */
public final class ProfileInjectors {
    public static void setMarianaSettings(ProfileScreen instance, MarianaSettings marianaSettings) {
        instance.marianaSettings = marianaSettings;
    }

    public static void setQueueEvents(ProfileScreen instance, StrictlyNecessaryEventSender<QueueEvent> queueEvents) {
        instance.queueEvents = queueEvents;
    }
}
