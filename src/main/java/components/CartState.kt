package components

/** The state of the checkout's cart. */
class CartState
