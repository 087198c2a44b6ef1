/*
 * Declares the ModelView member injector and its per-instance factory type.
 */
package app.di.fragments;

import schedule.ModelView;

import dagger.android.AndroidInjector;

public interface ModelViewInjector extends AndroidInjector<ModelView> {

    public interface Factory extends AndroidInjector.Factory<ModelView> {
    }
}
