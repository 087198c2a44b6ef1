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

/**
 * Setters for ReserveActivity's fields. Each is a bare assignment with no null check, and any call
 * order gives the same result.
 */
public final class ReserveActivityInjector {
  public static void setEventBus(ReserveActivity instance, DispatchingAndroidInjector<Object> eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setPresenter(ReserveActivity instance, ComponentFactory presenter) {
    instance.presenter = presenter;
  }

  /**
   * JOB_OBSERVER and ERROR_OBSERVER differ only in type argument (ScheduleComponent vs
   * BookingComponent). The generic types stop them being swapped at compile time.
   */
  public static void setJobObserver(ReserveActivity instance,
      StrictlyNecessaryEventSender<ScheduleComponent> JOB_OBSERVER) {
    instance.jobObserver = JOB_OBSERVER;
  }

  public static void setErrorObserver(ReserveActivity instance,
      StrictlyNecessaryEventSender<BookingComponent> ERROR_OBSERVER) {
    instance.errorObserver = ERROR_OBSERVER;
  }

  public static void setPreferences(ReserveActivity instance, MixpanelApiWrapper preferences) {
    instance.preferences = preferences;
  }

  public static void setNavigator(ReserveActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setViewModel(ReserveActivity instance, ReserveActivityViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * bookingSource is typed UserSettings; the type, not the name, decides what is passed.
   */
  public static void setBookingSource(ReserveActivity instance, UserSettings bookingSource) {
    instance.bookingSource = bookingSource;
  }

  public static void setEventLogger(ReserveActivity instance, ViewEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
