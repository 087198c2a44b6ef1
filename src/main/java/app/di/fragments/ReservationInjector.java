/*
 * Declares an injector for ReservationView and the factory type that builds one per instance.
 */
package app.di.fragments;

import reservations.ReservationView;

import dagger.android.AndroidInjector;

public interface ReservationInjector extends AndroidInjector<ReservationView> {

    public interface Factory extends AndroidInjector.Factory<ReservationView> {
    }
}
