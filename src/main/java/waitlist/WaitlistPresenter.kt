package waitlist

/** Presents the waitlist screen. */
class WaitlistPresenter
