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

/**
 * Static setters that write dependencies straight into HomeScreen fields. Each one only assigns,
 * with no null check, so a null argument is stored as is. Calling a setter again replaces the
 * earlier value.
 */
public final class FieldInjector {
  public static void setAdvertisements(HomeScreen instance,
      ClassDetailsComponent<Advertisement> advertisements) {
    instance.advertisements = advertisements;
  }

  public static void setObjectInjector(HomeScreen instance,
      DispatchingAndroidInjector<Object> objectInjector) {
    instance.objectInjector = objectInjector;
  }

  public static void setCheckoutState(HomeScreen instance, ComponentFactory checkoutState) {
    instance.checkoutState = checkoutState;
  }

  /**
   * The three StrictlyNecessaryEventSender fields differ only in type argument. Keep each setter
   * on the field with the matching type.
   */
  public static void setCardListProvider(HomeScreen instance,
      StrictlyNecessaryEventSender<GeoCheckInEvent> cardListProvider) {
    instance.cardListProvider = cardListProvider;
  }

  public static void setRepository(HomeScreen instance, HomeStateMachine repository) {
    instance.repository = repository;
  }

  public static void setCreditCardProvider(HomeScreen instance,
      StrictlyNecessaryEventSender<LoadingState> creditCardProvider) {
    instance.creditCardProvider = creditCardProvider;
  }

  public static void setEventBus(HomeScreen instance, MarianaSettings eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setDao(HomeScreen instance, MixpanelApiWrapper dao) {
    instance.dao = dao;
  }

  public static void setRouter(HomeScreen instance, Navigator router) {
    instance.router = router;
  }

  public static void setScreenProvider(HomeScreen instance,
      StrictlyNecessaryEventSender<QueueEvent> screenProvider) {
    instance.screenProvider = screenProvider;
  }

  public static void setPreferences(HomeScreen instance, SharedPrefsRepository preferences) {
    instance.preferences = preferences;
  }

  /**
   * The field named clock holds a ThemePersistence, so go by the type, not the name.
   */
  public static void setClock(HomeScreen instance, ThemePersistence clock) {
    instance.clock = clock;
  }
}
