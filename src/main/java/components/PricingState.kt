package components

/** The state of the checkout's prices. */
class PricingState
