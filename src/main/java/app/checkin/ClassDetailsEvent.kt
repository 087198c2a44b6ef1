package app.checkin

/** An event about a class a member holds a place in, told to the screens that show it. */
abstract class ClassDetailsEvent
