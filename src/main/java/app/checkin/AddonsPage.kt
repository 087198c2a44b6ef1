package app.checkin

/** A page a screen's state machine is asked to load. */
abstract class Page

/** The add-ons page: the add-on products for sale with the cart, or the add-ons bought. */
object AddonsPage : Page()
