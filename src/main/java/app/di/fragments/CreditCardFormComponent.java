/*
 * Dagger injector for CreditCardFormActivity; the nested Builder is the factory that creates one
 * per activity.
 */
package app.di.fragments;

import com.caldano.gritty.ui.stripe.CreditCardFormActivity;

import dagger.android.AndroidInjector;

public interface CreditCardFormComponent extends AndroidInjector<CreditCardFormActivity> {

    interface Builder extends AndroidInjector.Factory<CreditCardFormActivity> {
    }
}
