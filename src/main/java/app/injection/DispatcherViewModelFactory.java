/*
 * Creates DispatcherViewModel objects from a LifecycleOwner and a CoroutineScope, either through
 * get() with the stored providers or through newInstance() with values the caller already holds.
 */
package app.injection;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.LifecycleOwner;

/**
 * Builds a new DispatcherViewModel on each get(). lifecycleProvider is resolved before
 * scopeProvider on every call.
 */
public final class DispatcherViewModelFactory implements Factory<DispatcherViewModel> {
  private final Provider<LifecycleOwner> lifecycleProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public DispatcherViewModelFactory(Provider<LifecycleOwner> lifecycleProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DispatcherViewModel get() {
    // Neither value is kept; each call asks both providers again, so any reuse of the lifecycle or
    // scope comes from how those providers are bound.
    return newInstance(lifecycleProvider.get(), scopeProvider.get());
  }

  public static DispatcherViewModelFactory create(Provider<LifecycleOwner> lifecycleProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new DispatcherViewModelFactory(lifecycleProvider, scopeProvider);
  }

  public static DispatcherViewModel newInstance(LifecycleOwner lifecycle, CoroutineScope scope) {
    return new DispatcherViewModel(lifecycle, scope);
  }
}
