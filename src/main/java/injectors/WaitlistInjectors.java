package injectors;

import checkin.SessionTimer;
import app.checkin.StrictlyNecessaryEventSender;
import checkin.WaitlistEvent;

import waitlist.WaitlistPresenter;

public final class WaitlistInjectors {
    /**
     * The event sender here is typed on WaitlistEvent, not QueueEvent as on the other screens. Each
     * setter overwrites its field with no null check.
     */
    public static void setWaitlistEvents(WaitlistScreen instance, StrictlyNecessaryEventSender<WaitlistEvent> waitlistEvents) {
        instance.waitlistEvents = waitlistEvents;
    }

    public static void setSessionTimer(WaitlistScreen instance, SessionTimer sessionTimer) {
        instance.sessionTimer = sessionTimer;
    }

    public static void setPresenter(WaitlistScreen instance, WaitlistPresenter waitlistPresenter) {
        instance.presenter = waitlistPresenter;
    }
}
