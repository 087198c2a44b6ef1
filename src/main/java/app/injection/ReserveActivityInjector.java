/*
 * Fills the injectable fields of a ReserveActivity one setter at a time: the Android injector,
 * component factory, two typed component senders, the analytics wrapper, navigator, view model,
 * user settings and view event logger. The setters do not depend on each other, so they may run in
 * any order, and none validates its argument.
 */
package app.injection;

import com.caldano.gritty.analytics.ViewEventLogger;
import com.caldano.gritty.ui.navigation.Navigator;
import com.caldano.gritty.ui.reserve.ReserveActivity;
import com.caldano.gritty.ui.reserve.ReserveActivityViewModel;

import app.checkin.BookingComponent;
import app.checkin.ScheduleComponent;
import app.checkin.StrictlyNecessaryEventSender;

import db.MixpanelApiWrapper;

import settings.UserSettings;

import app.ui.components.ComponentFactory;

import dagger.android.DispatchingAndroidInjector;

public final class ReserveActivityInjector {
  public static void setAndroidInjector(ReserveActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    // ReserveActivity is in another package, so each field written here must stay public for these
    // direct writes to compile; narrowing a field's visibility breaks its setter.
    instance.androidInjector = androidInjector;
  }

  public static void setComponentFactory(ReserveActivity instance, ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }

  /**
   * scheduleComponents and bookingComponents differ only in type argument (ScheduleComponent vs
   * BookingComponent). The generic types stop them being swapped at compile time.
   */
  public static void setScheduleComponents(ReserveActivity instance,
      StrictlyNecessaryEventSender<ScheduleComponent> scheduleComponents) {
    // Changing the field to a raw or differently parameterized sender breaks this assignment at
    // compile time.
    instance.scheduleComponents = scheduleComponents;
  }

  public static void setBookingComponents(ReserveActivity instance,
      StrictlyNecessaryEventSender<BookingComponent> bookingComponents) {
    instance.bookingComponents = bookingComponents;
  }

  public static void setMixpanelApiWrapper(ReserveActivity instance, MixpanelApiWrapper mixpanelApiWrapper) {
    instance.mixpanelApiWrapper = mixpanelApiWrapper;
  }

  public static void setNavigator(ReserveActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setViewModel(ReserveActivity instance, ReserveActivityViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void setUserSettings(ReserveActivity instance, UserSettings userSettings) {
    instance.userSettings = userSettings;
  }

  public static void setEventLogger(ReserveActivity instance, ViewEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
