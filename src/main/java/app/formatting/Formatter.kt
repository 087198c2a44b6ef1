package app.formatting

/** Formats the reserve screen's texts. */
class Formatter
