/*
 * Fills seven fields of CheckoutScreen by direct assignment, one static method per field. The
 * methods do not depend on each other, store null as is and overwrite the field on repeat calls.
 */
package app.injection.screen;

import checkin.LazyValue;
import app.checkin.DeviceDisplay;

import app.ui.components.ComponentFactory;
import components.CartState;
import app.ui.components.ExpandState;

import dagger.android.DispatchingAndroidInjector;

import session.Session;

public final class CheckoutFieldInjector {
    public static void injectSession(CheckoutScreen screen, Session session) {
        screen.session = session;
    }

    public static void injectAndroidInjector(CheckoutScreen screen, DispatchingAndroidInjector<Object> androidInjector) {
        screen.androidInjector = androidInjector;
    }

    public static void injectComponentFactory(CheckoutScreen screen, ComponentFactory componentFactory) {
        screen.componentFactory = componentFactory;
    }

    /**
     * Stores the LazyValue wrapper itself and never reads or forces the CartState inside it;
     * injectPaymentState does the same for ExpandState.
     */
    public static void injectCartState(CheckoutScreen screen, LazyValue<CartState> cartState) {
        screen.cartState = cartState;
    }

    public static void injectDeviceDisplay(CheckoutScreen screen, DeviceDisplay deviceDisplay) {
        screen.deviceDisplay = deviceDisplay;
    }

    /**
     * The parameter type fixes the value stored in state as a PricingScreen instance.
     */
    public static void injectState(CheckoutScreen screen, PricingScreen state) {
        screen.state = state;
    }

    public static void injectPaymentState(CheckoutScreen screen, LazyValue<ExpandState> paymentState) {
        screen.paymentState = paymentState;
    }
}
