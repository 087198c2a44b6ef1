/*
 * Holds two fixed int identifiers that other code reads by name.
 */
package app.stripe.resources;

public final class StripeIconIds {
    public static final int stripe_ic_chevron_down = 2131165622;
    public static final int stripe_ic_search = 2131165690;
}
