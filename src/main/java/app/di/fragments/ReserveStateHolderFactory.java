/*
 * Supplies a StateHolder of ScreenState by handing the current Screen to
 * ReserveStateModule.provideStateHolder. The screen is taken from its provider only when get()
 * runs, not at construction.
 */
package app.di.fragments;

import checkin.StateHolder;

import app.injection.screen.Screen;
import app.checkin.ScreenState;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReserveStateHolderFactory implements Factory<StateHolder<ScreenState>> {
  private final ReserveStateModule module;

  private final Provider<Screen> screenProvider;

  public ReserveStateHolderFactory(ReserveStateModule module, Provider<Screen> screenProvider) {
    this.module = module;
    this.screenProvider = screenProvider;
  }

  public static ReserveStateHolderFactory create(ReserveStateModule module,
      Provider<Screen> screenProvider) {
    return new ReserveStateHolderFactory(module, screenProvider);
  }

  /**
   * The module's return type must be assignable to StateHolder<ScreenState>. A null result throws
   * a NullPointerException rather than being returned.
   */
  public static StateHolder<ScreenState> provideStateHolder(ReserveStateModule module, Screen screen) {
    return Preconditions.checkNotNullFromProvides(module.provideStateHolder(screen));
  }

  @Override
  public StateHolder<ScreenState> get() {
    return provideStateHolder(module, screenProvider.get());
  }
}
