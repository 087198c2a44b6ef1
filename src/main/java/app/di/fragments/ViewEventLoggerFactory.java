/*
 * Supplies a ViewEventLogger by combining a ViewEventSource, EventAnalytics and a LifecycleOwner
 * through ViewEventModule.provideViewEventLogger. The constructor and create only store the
 * providers, and all three are resolved inside get(). The static method lets callers that already
 * hold the values build a logger directly.
 */
package app.di.fragments;

import com.caldano.gritty.analytics.ViewEventLogger;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.analytics.EventAnalytics;

import analytics.ViewEventSource;

public final class ViewEventLoggerFactory implements Factory<ViewEventLogger> {
  private final ViewEventModule module;

  private final Provider<ViewEventSource> sourceProvider;

  private final Provider<EventAnalytics> analyticsProvider;

  private final Provider<LifecycleOwner> lifecycleProvider;

  public ViewEventLoggerFactory(ViewEventModule module, Provider<ViewEventSource> sourceProvider,
      Provider<EventAnalytics> analyticsProvider, Provider<LifecycleOwner> lifecycleProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static ViewEventLoggerFactory create(ViewEventModule module, Provider<ViewEventSource> sourceProvider,
      Provider<EventAnalytics> analyticsProvider, Provider<LifecycleOwner> lifecycleProvider) {
    return new ViewEventLoggerFactory(module, sourceProvider, analyticsProvider, lifecycleProvider);
  }

  public static ViewEventLogger provideViewEventLogger(ViewEventModule module, ViewEventSource source,
      EventAnalytics analytics, LifecycleOwner lifecycle) {
    // Arguments are passed in the order source, analytics, lifecycle on both sides. A null logger
    // from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideViewEventLogger(source, analytics, lifecycle));
  }

  @Override
  public ViewEventLogger get() {
    // The providers are read left to right with source first, so if the analytics lookup fails,
    // the source lookup has already happened.
    return provideViewEventLogger(module, sourceProvider.get(), analyticsProvider.get(), lifecycleProvider.get());
  }
}
