package app.di.fragments;

import com.caldano.gritty.ui.navigation.FifthTabActivity;

import yg.b_2;

/**
 * Declares no members of its own beyond what it extends for FifthTabActivity.
 */
public interface FifthTabActivityInjector extends b_2<FifthTabActivity> {

    public interface Factory extends b_2.a_2<FifthTabActivity> {
    }
}
