package db

/** An event naming where the schedule's view model comes from. */
abstract class ViewModelSource
