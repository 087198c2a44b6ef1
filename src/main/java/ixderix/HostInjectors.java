/*
 * Members-injection helpers for Host in package ixderix. Each of the five static setters assigns
 * one argument to a field of the given Host with no null check, so a repeated call replaces the
 * value and the order of calls among them does not matter.
 */
package ixderix;

import common.QueueEvent;
import app.checkin.StrictlyNecessaryEventSender;

import db.PicassoWrapper;

import settings.MarianaSettings;

import dagger.android.DispatchingAndroidInjector;

public final class HostInjectors {
    public static void setAndroidInjector(Host instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void setMarianaSettings(Host instance, MarianaSettings marianaSettings) {
        instance.marianaSettings = marianaSettings;
    }

    public static void setPicassoWrapper(Host instance, PicassoWrapper picassoWrapper) {
        instance.picassoWrapper = picassoWrapper;
    }

    public static void setQueueEvents(Host instance, StrictlyNecessaryEventSender<QueueEvent> queueEvents) {
        instance.queueEvents = queueEvents;
    }

    /**
     * Takes a HostSessionStore, such as one that HostFactory.get() builds.
     */
    public static void setSessionStore(Host instance, HostSessionStore hostSessionStore) {
        instance.sessionStore = hostSessionStore;
    }
}
