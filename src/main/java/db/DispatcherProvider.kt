package db

/** The one [helpers.DispatcherProvider], under the name some callers import. */
typealias DispatcherProvider = helpers.DispatcherProvider
