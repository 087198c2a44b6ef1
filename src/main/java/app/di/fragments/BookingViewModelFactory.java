/*
 * Supplies the booking view model by passing a coroutine scope and a lifecycle owner to
 * BookingModule. create and the constructor only store the three references, and all the work
 * happens in get().
 */
package app.di.fragments;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import booking.BookingViewModel;

/**
 * Builds a BookingViewModel from a scope and an LifecycleOwner value. Both are read only when get() runs, and
 * each call asks the module again.
 */
public final class BookingViewModelFactory implements Factory<BookingViewModel> {
  private final BookingModule module;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<LifecycleOwner> lifecycleProvider;

  public BookingViewModelFactory(BookingModule module, Provider<CoroutineScope> scopeProvider,
      Provider<LifecycleOwner> lifecycleProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static BookingViewModelFactory create(BookingModule module, Provider<CoroutineScope> scopeProvider,
      Provider<LifecycleOwner> lifecycleProvider) {
    return new BookingViewModelFactory(module, scopeProvider, lifecycleProvider);
  }

  /**
   * Takes arguments that are already resolved, so callers that hold a scope and an owner can skip
   * the providers. A null from module.provideBookingViewModel makes checkNotNullFromProvides throw
   * a NullPointerException instead of returning it.
   */
  public static BookingViewModel provideBookingViewModel(BookingModule module, CoroutineScope scope, LifecycleOwner lifecycle) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingViewModel(scope, lifecycle));
  }

  @Override
  public BookingViewModel get() {
    // Java evaluates arguments left to right, so the scope provider is read before the lifecycle
    // provider on every call.
    return provideBookingViewModel(module, scopeProvider.get(), lifecycleProvider.get());
  }
}
