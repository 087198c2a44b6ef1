package app.di.fragments;

import reservations.ModelBinding;

import yg.b_2;

/**
 * Declares no members of its own beyond what it extends for ModelBinding.
 */
public interface ModelBindingInjector extends b_2<ModelBinding> {

    public interface Factory extends b_2.a_2<ModelBinding> {
    }
}
