package app.injection.screen;

import checkin.LazyValue;
import app.checkin.DeviceDisplay;

import app.ui.components.ComponentFactory;
import components.CartState;
import app.ui.components.ExpandState;

import dagger.android.DispatchingAndroidInjector;

import session.Session;

/**
 * Direct field writes into CheckoutScreen with no check, so null is stored as is and a second call
 * overwrites. cartState and paymentState take LazyValue wrappers, not the values they wrap.
 */
public final class CheckoutFieldInjector {
    public static void injectViewModel(CheckoutScreen screen, Session viewModel) {
        screen.viewModel = viewModel;
    }

    public static void injectEventSink(CheckoutScreen screen, DispatchingAndroidInjector<Object> eventSink) {
        screen.eventSink = eventSink;
    }

    public static void injectNavigator(CheckoutScreen screen, ComponentFactory navigator) {
        screen.navigator = navigator;
    }

    public static void injectCartState(CheckoutScreen screen, LazyValue<CartState> cartState) {
        screen.cartState = cartState;
    }

    public static void injectPresenter(CheckoutScreen screen, DeviceDisplay presenter) {
        screen.presenter = presenter;
    }

    public static void injectState(CheckoutScreen screen, PricingScreen state) {
        screen.state = state;
    }

    public static void injectPaymentState(CheckoutScreen screen, LazyValue<ExpandState> paymentState) {
        screen.paymentState = paymentState;
    }
}
