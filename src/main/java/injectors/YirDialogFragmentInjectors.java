/*
 * Static setters, each writing one dependency into a YirDialogFragment field. A caller injects by
 * calling them on the fragment, in any order, before the fragment reads those fields.
 */
package injectors;

import com.caldano.gritty.ui.navigation.Navigator;

import db.MixpanelApiWrapper;

import common.QueueEvent;
import app.checkin.StrictlyNecessaryEventSender;

import repository.SharedPrefsRepository;

import settings.MarianaSettings;
import settings.ThemePersistence;

/**
 * All setters target YirDialogFragment and each writes the field it is named after:
 * setQueueEventSender fills queueEventSender, setSharedPrefsRepository fills sharedPrefsRepository
 * and setThemePersistence fills themePersistence. Each overwrites the field with no null check.
 */
public final class YirDialogFragmentInjectors {
    /**
     * Fills marianaSettings.
     */
    public static void setMarianaSettings(YirDialogFragment instance, MarianaSettings marianaSettings) {
        instance.marianaSettings = marianaSettings;
    }

    public static void setMixpanelAPIWrapper(YirDialogFragment instance, MixpanelApiWrapper mixpanelApiWrapper) {
        // The field is spelled mixpanelAPIWrapper, with a capital API, unlike the parameter and
        // the class it holds.
        instance.mixpanelAPIWrapper = mixpanelApiWrapper;
    }

    public static void setNavigator(YirDialogFragment instance, Navigator navigator) {
        // Fills navigator; calling any setter again replaces the earlier value.
        instance.navigator = navigator;
    }

    public static void setQueueEventSender(YirDialogFragment instance, StrictlyNecessaryEventSender<QueueEvent> queueEventSender) {
        instance.queueEventSender = queueEventSender;
    }

    public static void setSharedPrefsRepository(YirDialogFragment instance, SharedPrefsRepository sharedPrefsRepository) {
        instance.sharedPrefsRepository = sharedPrefsRepository;
    }

    public static void setThemePersistence(YirDialogFragment instance, ThemePersistence themePersistence) {
        instance.themePersistence = themePersistence;
    }
}
