/*
 * Static setters that fill HomeScreen's dependency fields by direct assignment, which requires
 * those fields to be visible to this package and not final. Each setter touches a different field
 * and does no checks, so call order does not matter and a null argument is stored as is.
 */
package app.di.injection;

import app.checkin.ClassDetailsComponent;
import common.QueueEvent;
import app.checkin.GeoCheckInEvent;
import app.checkin.LoadingState;
import app.checkin.StrictlyNecessaryEventSender;

import app.ui.components.ComponentFactory;

import com.caldano.gritty.repository.models.Advertisement;
import com.caldano.gritty.ui.navigation.Navigator;

import settings.MarianaSettings;
import settings.ThemePersistence;

import db.MixpanelApiWrapper;

import dagger.android.DispatchingAndroidInjector;

import repository.SharedPrefsRepository;

public final class FieldInjector {
  /**
   * Advertisements arrive as a ClassDetailsComponent, the same wrapper type the state machine uses
   * for its event receivers.
   */
  public static void setAdvertisements(HomeScreen instance,
      ClassDetailsComponent<Advertisement> advertisements) {
    instance.advertisements = advertisements;
  }

  public static void setAndroidInjector(HomeScreen instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void setComponentFactory(HomeScreen instance, ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }

  /**
   * HomeScreen receives senders for geo-check-in, loading and queue events, while HomeStateMachine
   * gets ClassDetailsComponent receivers for the same types from DataRepositoryFactory.
   */
  public static void setGeoCheckInEvents(HomeScreen instance,
      StrictlyNecessaryEventSender<GeoCheckInEvent> geoCheckInEvents) {
    instance.geoCheckInEvents = geoCheckInEvents;
  }

  /**
   * Replaces any machine set earlier; the field holds one HomeStateMachine, such as one built by
   * DataRepositoryFactory.get.
   */
  public static void setStateMachine(HomeScreen instance, HomeStateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }

  public static void setLoadingEvents(HomeScreen instance,
      StrictlyNecessaryEventSender<LoadingState> loadingEvents) {
    instance.loadingEvents = loadingEvents;
  }

  public static void setMarianaSettings(HomeScreen instance, MarianaSettings marianaSettings) {
    instance.marianaSettings = marianaSettings;
  }

  public static void setMixpanelApiWrapper(HomeScreen instance, MixpanelApiWrapper mixpanelApiWrapper) {
    instance.mixpanelApiWrapper = mixpanelApiWrapper;
  }

  public static void setNavigator(HomeScreen instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setQueueEvents(HomeScreen instance,
      StrictlyNecessaryEventSender<QueueEvent> queueEvents) {
    instance.queueEvents = queueEvents;
  }

  public static void setSharedPrefsRepository(HomeScreen instance, SharedPrefsRepository sharedPrefsRepository) {
    instance.sharedPrefsRepository = sharedPrefsRepository;
  }

  public static void setThemePersistence(HomeScreen instance, ThemePersistence themePersistence) {
    instance.themePersistence = themePersistence;
  }
}
