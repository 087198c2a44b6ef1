/*
 * Declares the HomeActivity member injector and the nested factory that creates one per activity.
 */
package app.di.fragments;

import com.caldano.gritty.ui.navigation.HomeActivity;

import dagger.android.AndroidInjector;

public interface HomeActivityInjector extends AndroidInjector<HomeActivity> {

    public interface Factory extends AndroidInjector.Factory<HomeActivity> {
    }
}
