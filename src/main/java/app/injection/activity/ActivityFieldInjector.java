package app.injection.activity;

import checkin.ActivityState;

import com.caldano.gritty.ui.navigation.Navigator;

/**
 * Stores each argument straight into BaseActivity; injectPresenter puts a Navigator into the
 * presenter field.
 */
public final class ActivityFieldInjector {
    public static void injectViewModel(BaseActivity activity, ActivityPresenter viewModel) {
        activity.viewModel = viewModel;
    }

    public static void injectNavigator(BaseActivity activity, ActivityState navigator) {
        activity.navigator = navigator;
    }

    public static void injectPresenter(BaseActivity activity, Navigator presenter) {
        activity.presenter = presenter;
    }
}
