/*
 * Builds a one-entry analytics property map under the key "source".
 */
package helpers

import logging.Logger

/** The analytics properties of an action that came from [source] (the screen or control). */
fun toTrackingProperties(source: String): Map<String, Any?> {
    Logger.logCall()
    return mapOf("source" to source)
}
