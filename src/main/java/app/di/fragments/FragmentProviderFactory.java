package app.di.fragments;

import androidx.fragment.app.Fragment;

import ah.e_2;

import ah.i_2;

import jh.a_2;

import schedule.ScheduleFragmentArgs;

/**
 * Also yields a Fragment, but from ScheduleRepositoryModule with ScheduleFragmentArgs. Its sources
 * differ from ScheduleFragmentFactory's, so the two do not share wiring.
 */
public final class FragmentProviderFactory implements e_2<Fragment> {
  private final ScheduleRepositoryModule module;

  private final a_2<ScheduleFragmentArgs> argsProvider;

  public FragmentProviderFactory(ScheduleRepositoryModule module, a_2<ScheduleFragmentArgs> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static FragmentProviderFactory create(ScheduleRepositoryModule module,
      a_2<ScheduleFragmentArgs> argsProvider) {
    return new FragmentProviderFactory(module, argsProvider);
  }

  public static Fragment provideFragment(ScheduleRepositoryModule module, ScheduleFragmentArgs args) {
    return i_2.e(module.provideFragment(args));
  }

  @Override
  public Fragment get() {
    return provideFragment(module, argsProvider.get());
  }
}
