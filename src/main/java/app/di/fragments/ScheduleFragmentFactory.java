/*
 * Supplies a Fragment from ScheduleModule.provideFragment, using FragmentArgs read on every get().
 * It shares its module and input type with ScheduleFactory but yields a Fragment instead of a
 * Schedule.
 */
package app.di.fragments;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import schedule.FragmentArgs;

public final class ScheduleFragmentFactory implements Factory<Fragment> {
  private final ScheduleModule module;

  private final Provider<FragmentArgs> argsProvider;

  public ScheduleFragmentFactory(ScheduleModule module, Provider<FragmentArgs> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static ScheduleFragmentFactory create(ScheduleModule module, Provider<FragmentArgs> argsProvider) {
    return new ScheduleFragmentFactory(module, argsProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null Fragment from the module with a NullPointerException
   * rather than returning it.
   */
  public static Fragment provideFragment(ScheduleModule module, FragmentArgs args) {
    return Preconditions.checkNotNullFromProvides(module.provideFragment(args));
  }

  @Override
  public Fragment get() {
    return provideFragment(module, argsProvider.get());
  }
}
