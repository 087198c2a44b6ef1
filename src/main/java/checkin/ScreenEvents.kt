package checkin

/** An event that moves the member to another screen. */
abstract class NavigationEvent

/** An event of the waitlist screen. */
abstract class WaitlistEvent
