/*
 * Writes four dependencies straight into fields of a ReservationDetailsActivity: a
 * ClassDetailsEvent sender, the account repository, a tracker and a navigator. Each setter is
 * independent, performs no check, and stores null if given null.
 */
package app.injection;

import app.checkin.ClassDetailsEvent;
import app.checkin.StrictlyNecessaryEventSender;

import com.caldano.gritty.ui.navigation.Navigator;
import com.caldano.gritty.ui.reserve.ReservationDetailsActivity;

import repository.AccountRepository;

import tracking.Tracker;

public final class ReservationDetailsInjector {
  public static void setClassDetailsEvents(ReservationDetailsActivity instance,
      StrictlyNecessaryEventSender<ClassDetailsEvent> classDetailsEvents) {
    // Because the activity lives in another package, this assignment compiles only while the field
    // stays public.
    instance.classDetailsEvents = classDetailsEvents;
  }

  public static void setAccountRepository(ReservationDetailsActivity instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void setTracker(ReservationDetailsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void setNavigator(ReservationDetailsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
