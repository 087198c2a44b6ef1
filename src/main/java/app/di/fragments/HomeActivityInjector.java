package app.di.fragments;

import com.caldano.gritty.ui.navigation.HomeActivity;

import yg.b_2;

/**
 * Declares no members of its own beyond what it extends for HomeActivity.
 */
public interface HomeActivityInjector extends b_2<HomeActivity> {

    public interface Factory extends b_2.a_2<HomeActivity> {
    }
}
