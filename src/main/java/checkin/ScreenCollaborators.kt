package checkin

/** The state of an activity, as its base class holds it. */
class ActivityState

/** Times the member's session. */
class SessionTimer

/** Where the schedule screens run their work. */
class Dispatcher

/** What the class list screen reports its component events to. */
class ComponentsEvent
