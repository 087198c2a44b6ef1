package app.storage

/** Keeps the studio's configuration settings. */
class SettingsStore
