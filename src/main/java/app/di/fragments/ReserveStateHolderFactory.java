package app.di.fragments;

import checkin.StateHolder;

import screen.Screen;
import screen.ScreenState;

import ah.e_2;

import ah.i_2;

import jh.a_2;

/**
 * Yields a StateHolder<ScreenState> for the Screen read at get() time. Each call reads the Screen
 * again and asks the module again.
 */
public final class ReserveStateHolderFactory implements e_2<StateHolder<ScreenState>> {
  private final ReserveStateModule module;

  private final a_2<Screen> screenProvider;

  public ReserveStateHolderFactory(ReserveStateModule module, a_2<Screen> screenProvider) {
    this.module = module;
    this.screenProvider = screenProvider;
  }

  public static ReserveStateHolderFactory create(ReserveStateModule module,
      a_2<Screen> screenProvider) {
    return new ReserveStateHolderFactory(module, screenProvider);
  }

  public static StateHolder<ScreenState> provideStateHolder(ReserveStateModule module, Screen screen) {
    return i_2.e(module.provideStateHolder(screen));
  }

  @Override
  public StateHolder<ScreenState> get() {
    return provideStateHolder(module, screenProvider.get());
  }
}
