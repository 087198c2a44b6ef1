package app.di.fragments;

import com.caldano.gritty.ui.stripe.CreditCardFormActivity;

import injector.Injector;

/**
 * Injector for CreditCardFormActivity, with Builder as its matching Injector.Factory.
 */
public interface CreditCardFormComponent extends Injector<CreditCardFormActivity> {

    interface Builder extends Injector.Factory<CreditCardFormActivity> {
    }
}
