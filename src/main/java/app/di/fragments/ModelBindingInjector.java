/*
 * Declares an injector for ModelBinding plus the factory type that builds one per instance.
 */
package app.di.fragments;

import reservations.ModelBinding;

import dagger.android.AndroidInjector;

public interface ModelBindingInjector extends AndroidInjector<ModelBinding> {

    public interface Factory extends AndroidInjector.Factory<ModelBinding> {
    }
}
