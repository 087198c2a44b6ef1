package app.di.fragments;

import schedule.ModelView;

import yg.b_2;

/**
 * Declares no members of its own beyond what it extends for ModelView.
 */
public interface ModelViewInjector extends b_2<ModelView> {

    public interface Factory extends b_2.a_2<ModelView> {
    }
}
