package app.di.fragments;

import reservations.ReservationView;

import yg.b_2;

/**
 * Declares no members of its own beyond what it extends for ReservationView.
 */
public interface ReservationInjector extends b_2<ReservationView> {

    public interface Factory extends b_2.a_2<ReservationView> {
    }
}
