/*
 * Supplies a Fragment to Dagger by asking ReserveModule to create one from ReserveArguments, which
 * are taken from their provider on every get call, and refuses a null result.
 */
package app.di.fragments;

import androidx.fragment.app.Fragment;

import com.caldano.gritty.ui.reserve.ReserveArguments;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReserveFragmentProvider implements Factory<Fragment> {
  private final ReserveModule module;

  private final Provider<ReserveArguments> argumentProvider;

  public ReserveFragmentProvider(ReserveModule module,
      Provider<ReserveArguments> argumentProvider) {
    this.module = module;
    this.argumentProvider = argumentProvider;
  }

  public static ReserveFragmentProvider create(ReserveModule module,
      Provider<ReserveArguments> argumentProvider) {
    return new ReserveFragmentProvider(module, argumentProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers of get never receive a null
   * Fragment.
   */
  public static Fragment provideFragment(ReserveModule instance, ReserveArguments arguments) {
    return Preconditions.checkNotNull(instance.createFragment(arguments));
  }

  @Override
  public Fragment get() {
    return provideFragment(module, argumentProvider.get());
  }
}
