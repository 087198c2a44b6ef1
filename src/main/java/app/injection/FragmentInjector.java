package app.injection;

import app.ui.components.ComponentFactory;

/**
 * Assigns BaseFragment's viewModel and presenter directly, with no null check.
 */
public final class FragmentInjector {
  public static void setViewModel(BaseFragment instance, ListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void setPresenter(BaseFragment instance, ComponentFactory presenter) {
    instance.presenter = presenter;
  }
}
