/*
 * Assigns the nine injected fields of a ReserveFragment, such as its dialog source, analytics,
 * formatter, view model, state and clock, with one static setter per field. Each setter overwrites
 * whatever the field held before and does nothing else.
 */
package app.injection;

import app.checkin.DeviceDisplay;
import app.checkin.DialogSource;
import app.ui.components.ComponentFactory;

import com.caldano.gritty.ui.navigation.Navigator;
import com.caldano.gritty.ui.reserve.ReserveFragment;
import com.caldano.gritty.ui.reserve.ReserveState;
import com.caldano.gritty.ui.reserve.ReserveViewModel;

import app.analytics.EventAnalytics;

import app.formatting.Formatter;

import app.api.Clock;

public final class ReserveFragmentInjector {
  public static void setDialogSource(ReserveFragment instance, DialogSource dialogSource) {
    // The fragment is in another package, so each field written here must remain public or these
    // setters stop compiling.
    instance.dialogSource = dialogSource;
  }

  public static void setComponentFactory(ReserveFragment instance, ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }

  public static void setEventAnalytics(ReserveFragment instance, EventAnalytics eventAnalytics) {
    instance.eventAnalytics = eventAnalytics;
  }

  public static void setFormatter(ReserveFragment instance, Formatter formatter) {
    instance.formatter = formatter;
  }

  public static void setNavigator(ReserveFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setViewModel(ReserveFragment instance, ReserveViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void setDeviceDisplay(ReserveFragment instance, DeviceDisplay deviceDisplay) {
    instance.deviceDisplay = deviceDisplay;
  }

  public static void setReserveState(ReserveFragment instance, ReserveState reserveState) {
    instance.reserveState = reserveState;
  }

  public static void setClock(ReserveFragment instance, Clock clock) {
    // The clock here is typed as app.api.Clock, while ReserveViewModelFactory receives a
    // TimeSource; since Dagger binds by type, these are separate bindings.
    instance.clock = clock;
  }
}
