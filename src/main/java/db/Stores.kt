package db

/** Keeps the studio's classes. */
class ClassesStore

/** The member's data for the booking screens. */
class DataRepository

/** The studio's data for the overview and checkout screens. */
class Repository
