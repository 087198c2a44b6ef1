package injectors;

import common.QueueEvent;
import app.checkin.StrictlyNecessaryEventSender;

import settings.MarianaSettings;

public final class SettingsInjectors {
    /**
     * Stores marianaSettings into its field. Each setter overwrites its field with no null check.
     */
    public static void setMarianaSettings(SettingsScreen instance, MarianaSettings marianaSettings) {
        instance.marianaSettings = marianaSettings;
    }

    public static void setQueueEvents(SettingsScreen instance, StrictlyNecessaryEventSender<QueueEvent> queueEvents) {
        instance.queueEvents = queueEvents;
    }
}
