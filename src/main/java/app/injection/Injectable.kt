package app.injection

/** Marks a screen whose fields the composition root fills when it is created. */
interface Injectable
