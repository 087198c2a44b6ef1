package app.injection.activity;

import checkin.ActivityState;

import com.caldano.gritty.ui.navigation.Navigator;

/**
 * Stores each argument straight into BaseActivity; injectNavigator puts a Navigator into the
 * navigator field.
 */
public final class ActivityFieldInjector {
    public static void injectPresenter(BaseActivity activity, ActivityPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectState(BaseActivity activity, ActivityState state) {
        activity.state = state;
    }

    public static void injectNavigator(BaseActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }
}
