/*
 * Screen state that carries the list of identifiable components to show.
 */
package app.checkin

import adapter.Identifiable
import logging.Logger

data class ComponentsUpdated(
    val components: List<Identifiable>
) : ScreenState() {
    init {
        Logger.created()
    }
}
