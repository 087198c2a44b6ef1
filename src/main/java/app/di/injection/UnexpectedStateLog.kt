package app.di.injection

class UnexpectedStateLog(
    private val state: PresentationState,
) : () -> String {
    /**
     * Prints any PresentationState through its toString; it is used for states not otherwise handled.
     */
    override fun invoke(): String = "unexpected state=$state"
}
