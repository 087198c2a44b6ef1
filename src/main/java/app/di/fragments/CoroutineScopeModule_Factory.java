/*
 * Turns a ScopeHolder into a CoroutineScope through CoroutineScopeModule, so the scope is resolved
 * lazily. Construction only stores the module and the holder provider, and the holder is fetched
 * only when get() is called.
 */
package app.di.fragments;

import booking.ScopeHolder;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeModule_Factory implements Factory<CoroutineScope> {
  private final CoroutineScopeModule module;

  private final Provider<ScopeHolder> scopeHolderProvider;

  public CoroutineScopeModule_Factory(CoroutineScopeModule module, Provider<ScopeHolder> scopeHolderProvider) {
    this.module = module;
    this.scopeHolderProvider = scopeHolderProvider;
  }

  public static CoroutineScopeModule_Factory create(CoroutineScopeModule module,
      Provider<ScopeHolder> scopeHolderProvider) {
    return new CoroutineScopeModule_Factory(module, scopeHolderProvider);
  }

  /**
   * Static form for callers that already hold a ScopeHolder; the module result passes through
   * Preconditions.checkNotNullFromProvides before return.
   */
  public static CoroutineScope provideCoroutineScope(CoroutineScopeModule module, ScopeHolder scopeHolder) {
    return Preconditions.checkNotNullFromProvides(module.provideCoroutineScope(scopeHolder));
  }

  @Override
  public CoroutineScope get() {
    // Nothing is cached here. Two get() calls read the holder provider twice and call the module
    // twice, so whether they share one scope depends on the module and the holder.
    return provideCoroutineScope(module, scopeHolderProvider.get());
  }
}
