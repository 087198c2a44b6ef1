package core

/** The app's configuration for the studio. */
class AppConfig

/** Presents a screen's state. */
class Presenter
