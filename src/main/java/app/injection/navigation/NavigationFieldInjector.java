package app.injection.navigation;

import app.checkin.DeviceDisplay;

import com.caldano.gritty.ui.navigation.Navigator;

import tracking.NavigationRepository;
import tracking.Theme;

import dagger.android.DispatchingAndroidInjector;

/**
 * Direct field writes into NavigationScreen; injectTheme stores its Theme argument in
 * screen.theme. Null is stored as is, and a repeat call overwrites.
 */
public final class NavigationFieldInjector {
    public static void injectAndroidInjector(NavigationScreen screen, DispatchingAndroidInjector<Object> androidInjector) {
        screen.androidInjector = androidInjector;
    }

    public static void injectTheme(NavigationScreen screen, Theme theme) {
        screen.theme = theme;
    }

    public static void injectNavigator(NavigationScreen screen, Navigator navigator) {
        screen.navigator = navigator;
    }

    public static void injectDeviceDisplay(NavigationScreen screen, DeviceDisplay deviceDisplay) {
        screen.deviceDisplay = deviceDisplay;
    }

    public static void injectRepository(NavigationScreen screen, NavigationRepository repository) {
        screen.repository = repository;
    }
}
