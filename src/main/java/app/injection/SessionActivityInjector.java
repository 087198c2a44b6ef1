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
 * Field setters for SessionActivity. Each is a plain assignment, so the order among them does not
 * matter. A field keeps its default until its setter runs, and null is not rejected.
 */
public final class SessionActivityInjector {
  public static void setEventBus(SessionActivity instance, DispatchingAndroidInjector<Object> eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setPresenter(SessionActivity instance, ComponentFactory presenter) {
    instance.presenter = presenter;
  }

  public static void setViewModelSource(SessionActivity instance,
      ClassDetailsComponent<ViewModelSource> viewModelSource) {
    instance.viewModelSource = viewModelSource;
  }

  public static void setRepository(SessionActivity instance, EventAnalytics repository) {
    instance.repository = repository;
  }

  public static void setNavigator(SessionActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setViewModel(SessionActivity instance, ScheduleViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void setDialogHost(SessionActivity instance, DeviceDisplay dialogHost) {
    instance.dialogHost = dialogHost;
  }

  /**
   * The parameter is named tracker but typed ThemePersistence; the type decides what is passed.
   */
  public static void setTracker(SessionActivity instance, ThemePersistence tracker) {
    instance.tracker = tracker;
  }

  public static void setEventLogger(SessionActivity instance, ViewEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
