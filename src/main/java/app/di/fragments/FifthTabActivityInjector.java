/*
 * Declares the FifthTabActivity member injector and the nested factory that creates one per
 * activity.
 */
package app.di.fragments;

import com.caldano.gritty.ui.navigation.FifthTabActivity;

import dagger.android.AndroidInjector;

public interface FifthTabActivityInjector extends AndroidInjector<FifthTabActivity> {

    public interface Factory extends AndroidInjector.Factory<FifthTabActivity> {
    }
}
