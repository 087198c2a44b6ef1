/*
 * Supplies a CheckinRepository by handing a Context to ContextModule.provideRepository. The
 * factory keeps only the module and a context provider, and each get() fetches a fresh Context and
 * asks the module again.
 */
package app.di.fragments;

import android.content.Context;

import checkin.CheckinRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_Factory implements Factory<CheckinRepository> {
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  public ContextModule_Factory(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Can be used without a provider. A null repository from the module ends in a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static CheckinRepository provideRepository(ContextModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideRepository(context));
  }

  public static ContextModule_Factory create(ContextModule module, Provider<Context> contextProvider) {
    return new ContextModule_Factory(module, contextProvider);
  }

  @Override
  public CheckinRepository get() {
    return provideRepository(module, contextProvider.get());
  }
}
