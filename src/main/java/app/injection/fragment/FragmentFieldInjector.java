/*
 * Fills BaseFragment's injector, navigation-event sender, presenter and analytics by writing each
 * field directly, one static method per field. The methods are independent and can run in any
 * order; none checks for null, and calling one again overwrites the stored value.
 */
package app.injection.fragment;

import checkin.NavigationEvent;
import app.checkin.StrictlyNecessaryEventSender;

import dagger.android.DispatchingAndroidInjector;

import core.Presenter;

public final class FragmentFieldInjector {
    public static void injectAndroidInjector(BaseFragment fragment, DispatchingAndroidInjector<Object> androidInjector) {
        fragment.androidInjector = androidInjector;
    }

    public static void injectNavigationEvents(BaseFragment fragment, StrictlyNecessaryEventSender<NavigationEvent> navigationEvents) {
        fragment.navigationEvents = navigationEvents;
    }

    public static void injectPresenter(BaseFragment fragment, Presenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectAnalytics(BaseFragment fragment, FragmentAnalytics analytics) {
        fragment.analytics = analytics;
    }
}
