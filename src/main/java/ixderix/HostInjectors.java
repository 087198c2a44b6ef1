package ixderix;

import common.QueueEvent;
import app.checkin.StrictlyNecessaryEventSender;

import db.PicassoWrapper;

import settings.MarianaSettings;

import dagger.android.DispatchingAndroidInjector;

/**
 * Each setter writes one field of the given Host directly, with no null check, and a second call
 * replaces the first value. Host must keep these fields non-private for this class to compile.
 */
public final class HostInjectors {
    public static void setEventSink(Host instance, DispatchingAndroidInjector<java.lang.Object> eventSink) {
        instance.eventSink = eventSink;
    }

    public static void setViewEventLogger(Host instance, MarianaSettings appSettings) {
        instance.eventLogger = appSettings;
    }

    public static void setRepository(Host instance, PicassoWrapper picassoWrapper) {
        instance.repository = picassoWrapper;
    }

    public static void setNavigationEvents(Host instance, StrictlyNecessaryEventSender<QueueEvent> strictlyNecessaryEventSender) {
        instance.navigationEvents = strictlyNecessaryEventSender;
    }

    public static void setSessionStore(Host instance, HostSessionStore hostSessionStore) {
        instance.sessionStore = hostSessionStore;
    }
}
