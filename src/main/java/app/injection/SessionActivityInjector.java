/*
 * Injects nine dependencies into a SessionActivity by direct field writes: its Android injector,
 * component factory, a ViewModelSource component, analytics, navigator, a ScheduleViewModel,
 * device display, theme persistence and view event logger. The setters are independent and
 * unvalidated, and calling one twice keeps the last value.
 */
package app.injection;

import app.checkin.ClassDetailsComponent;
import app.checkin.DeviceDisplay;
import app.ui.components.ComponentFactory;

import com.caldano.gritty.analytics.ViewEventLogger;
import com.caldano.gritty.ui.navigation.Navigator;

import db.ViewModelSource;

import app.analytics.EventAnalytics;

import settings.ThemePersistence;

import dagger.android.DispatchingAndroidInjector;

/**
 * SessionActivity is not imported, so it resolves to app.injection, and its fields need only
 * package access for these writes to compile.
 */
public final class SessionActivityInjector {
  public static void setAndroidInjector(SessionActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void setComponentFactory(SessionActivity instance, ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }

  public static void setViewModelSource(SessionActivity instance,
      ClassDetailsComponent<ViewModelSource> viewModelSource) {
    instance.viewModelSource = viewModelSource;
  }

  public static void setEventAnalytics(SessionActivity instance, EventAnalytics eventAnalytics) {
    instance.eventAnalytics = eventAnalytics;
  }

  public static void setNavigator(SessionActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setViewModel(SessionActivity instance, ScheduleViewModel viewModel) {
    // The view model here is a ScheduleViewModel, the type built by ScheduleViewModelFactory.
    instance.viewModel = viewModel;
  }

  public static void setDeviceDisplay(SessionActivity instance, DeviceDisplay deviceDisplay) {
    instance.deviceDisplay = deviceDisplay;
  }

  public static void setThemePersistence(SessionActivity instance, ThemePersistence themePersistence) {
    instance.themePersistence = themePersistence;
  }

  public static void setEventLogger(SessionActivity instance, ViewEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
