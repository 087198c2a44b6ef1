package app.di.injection

import app.di.injection.PresentationState as HomeState

class UnexpectedStateLog(
    private val state: HomeState,
) : () -> String {
    /**
     * Prints any HomeState through its toString; it is used for states not otherwise handled.
     */
    override fun invoke(): String = "unexpected state=$state"
}
