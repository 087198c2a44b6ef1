package app.injection;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.LifecycleOwner;

/**
 * Builds a new LifecycleViewModel on each get(). lifecycleProvider is resolved before
 * dispatcherProvider on every call.
 */
public final class LifecycleViewModelFactory implements Factory<LifecycleViewModel> {
  private final Provider<LifecycleOwner> lifecycleProvider;

  private final Provider<CoroutineScope> dispatcherProvider;

  public LifecycleViewModelFactory(Provider<LifecycleOwner> lifecycleProvider,
      Provider<CoroutineScope> dispatcherProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LifecycleViewModel get() {
    return newInstance(lifecycleProvider.get(), dispatcherProvider.get());
  }

  public static LifecycleViewModelFactory create(Provider<LifecycleOwner> lifecycleProvider,
      Provider<CoroutineScope> dispatcherProvider) {
    return new LifecycleViewModelFactory(lifecycleProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, without touching any provider.
   */
  public static LifecycleViewModel newInstance(LifecycleOwner lifecycle,
      CoroutineScope dispatcher) {
    return new LifecycleViewModel(lifecycle, dispatcher);
  }
}
