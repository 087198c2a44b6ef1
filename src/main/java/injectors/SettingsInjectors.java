package injectors;

import common.QueueEvent;
import app.checkin.StrictlyNecessaryEventSender;

import settings.MarianaSettings;

public final class SettingsInjectors {
    /**
     * Stores appSettings into eventLogger. Each setter overwrites its field with no null check.
     */
    public static void setEventSink(SettingsScreen instance, MarianaSettings appSettings) {
        instance.eventLogger = appSettings;
    }

    public static void setNavigationEvents(SettingsScreen instance, StrictlyNecessaryEventSender<QueueEvent> strictlyNecessaryEventSender) {
        instance.navigationEvents = strictlyNecessaryEventSender;
    }
}
