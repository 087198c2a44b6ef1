package app.di.fragments;

import com.caldano.gritty.analytics.ViewEventLogger;

import androidx.lifecycle.m_2;

import ah.e_2;

import ah.i_2;

import jh.a_2;

import analytics.EventAnalytics;

import analytics.ViewEventSource;

/**
 * Builds a ViewEventLogger from three sources, all read only inside get(). No logger is kept here,
 * so every call asks the module for a new one.
 */
public final class ViewEventLoggerFactory implements e_2<ViewEventLogger> {
  private final ViewEventModule module;

  private final a_2<ViewEventSource> sourceProvider;

  private final a_2<EventAnalytics> analyticsProvider;

  private final a_2<m_2> lifecycleProvider;

  public ViewEventLoggerFactory(ViewEventModule module, a_2<ViewEventSource> sourceProvider,
      a_2<EventAnalytics> analyticsProvider, a_2<m_2> lifecycleProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static ViewEventLoggerFactory create(ViewEventModule module, a_2<ViewEventSource> sourceProvider,
      a_2<EventAnalytics> analyticsProvider, a_2<m_2> lifecycleProvider) {
    return new ViewEventLoggerFactory(module, sourceProvider, analyticsProvider, lifecycleProvider);
  }

  /**
   * Argument order is source, analytics, lifecycle, matching module.provideViewEventLogger.
   */
  public static ViewEventLogger provideViewEventLogger(ViewEventModule module, ViewEventSource source,
      EventAnalytics analytics, m_2 lifecycle) {
    return i_2.e(module.provideViewEventLogger(source, analytics, lifecycle));
  }

  @Override
  public ViewEventLogger get() {
    // Sources are read left to right, so a throw from one skips those after it.
    return provideViewEventLogger(module, sourceProvider.get(), analyticsProvider.get(), lifecycleProvider.get());
  }
}
