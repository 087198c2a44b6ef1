/*
 * Supplies a Fragment built by ScheduleRepositoryModule.provideFragment from ScheduleFragmentArgs,
 * which are pulled from their provider each time get() runs.
 */
package app.di.fragments;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import schedule.ScheduleFragmentArgs;

public final class FragmentProviderFactory implements Factory<Fragment> {
  private final ScheduleRepositoryModule module;

  private final Provider<ScheduleFragmentArgs> argsProvider;

  public FragmentProviderFactory(ScheduleRepositoryModule module, Provider<ScheduleFragmentArgs> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static FragmentProviderFactory create(ScheduleRepositoryModule module,
      Provider<ScheduleFragmentArgs> argsProvider) {
    return new FragmentProviderFactory(module, argsProvider);
  }

  /**
   * ScheduleFragmentFactory also provides a Fragment, but it takes a different module and
   * FragmentArgs, so the two are not interchangeable. A null result throws a NullPointerException.
   */
  public static Fragment provideFragment(ScheduleRepositoryModule module, ScheduleFragmentArgs args) {
    return Preconditions.checkNotNullFromProvides(module.provideFragment(args));
  }

  @Override
  public Fragment get() {
    return provideFragment(module, argsProvider.get());
  }
}
