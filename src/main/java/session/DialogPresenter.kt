package session

/** What `DialogFieldInjector` gives each out-of-range dialog as its presenter; it holds no state. */
class DialogPresenter
