package app.di.fragments;

import androidx.fragment.app.Fragment;

import ah.e_2;

import ah.i_2;

import jh.a_2;

import schedule.FragmentArgs;

/**
 * Yields a Fragment from ScheduleModule using FragmentArgs. Each get() reads the args again and
 * asks the module for a Fragment.
 */
public final class ScheduleFragmentFactory implements e_2<Fragment> {
  private final ScheduleModule module;

  private final a_2<FragmentArgs> argsProvider;

  public ScheduleFragmentFactory(ScheduleModule module, a_2<FragmentArgs> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static ScheduleFragmentFactory create(ScheduleModule module, a_2<FragmentArgs> argsProvider) {
    return new ScheduleFragmentFactory(module, argsProvider);
  }

  public static Fragment provideFragment(ScheduleModule module, FragmentArgs args) {
    return i_2.e(module.provideFragment(args));
  }

  @Override
  public Fragment get() {
    return provideFragment(module, argsProvider.get());
  }
}
