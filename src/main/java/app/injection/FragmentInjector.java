package app.injection;

import app.ui.components.ComponentFactory;

/**
 * Assigns BaseFragment's viewModel and componentFactory directly, with no null check.
 */
public final class FragmentInjector {
  public static void setViewModel(BaseFragment instance, ListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void setComponentFactory(BaseFragment instance, ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }
}
