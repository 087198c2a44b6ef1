package app.injection;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.LifecycleOwner;

/**
 * Builds a new DispatcherViewModel on each get(). lifecycleProvider is resolved before
 * dispatcherProvider on every call.
 */
public final class DispatcherViewModelFactory implements Factory<DispatcherViewModel> {
  private final Provider<LifecycleOwner> lifecycleProvider;

  private final Provider<CoroutineScope> dispatcherProvider;

  public DispatcherViewModelFactory(Provider<LifecycleOwner> lifecycleProvider,
      Provider<CoroutineScope> dispatcherProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DispatcherViewModel get() {
    return newInstance(lifecycleProvider.get(), dispatcherProvider.get());
  }

  public static DispatcherViewModelFactory create(Provider<LifecycleOwner> lifecycleProvider,
      Provider<CoroutineScope> dispatcherProvider) {
    return new DispatcherViewModelFactory(lifecycleProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, bypassing the providers.
   */
  public static DispatcherViewModel newInstance(LifecycleOwner lifecycle, CoroutineScope dispatcher) {
    return new DispatcherViewModel(lifecycle, dispatcher);
  }
}
