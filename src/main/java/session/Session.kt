package session

/** The member's session with the studio. */
class Session
