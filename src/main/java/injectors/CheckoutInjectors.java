package injectors;

import com.caldano.gritty.ui.navigation.Navigator;

import db.MixpanelApiWrapper;

import common.QueueEvent;
import app.checkin.StrictlyNecessaryEventSender;

import repository.SharedPrefsRepository;

import settings.MarianaSettings;
import settings.ThemePersistence;

/**
 * All setters target YirDialogFragment and write fields named after their types rather than the
 * setters. setNavigationEvents fills queueEventSender, setSessionStore fills sharedPrefsRepository
 * and setAnalyticsSink fills themePersistence. Each overwrites the field with no null check.
 */
public final class CheckoutInjectors {
    public static void setEventSink(YirDialogFragment instance, MarianaSettings appSettings) {
        instance.marianaSettings = appSettings;
    }

    public static void setRepository(YirDialogFragment instance, MixpanelApiWrapper mixpanelApiWrapper) {
        instance.mixpanelAPIWrapper = mixpanelApiWrapper;
    }

    public static void setNavigator(YirDialogFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void setNavigationEvents(YirDialogFragment instance, StrictlyNecessaryEventSender<QueueEvent> strictlyNecessaryEventSender) {
        instance.queueEventSender = strictlyNecessaryEventSender;
    }

    public static void setSessionStore(YirDialogFragment instance, SharedPrefsRepository sharedPrefsRepository) {
        instance.sharedPrefsRepository = sharedPrefsRepository;
    }

    public static void setAnalyticsSink(YirDialogFragment instance, ThemePersistence themePersistence) {
        instance.themePersistence = themePersistence;
    }
}
