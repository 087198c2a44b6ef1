// STAND-IN for the analytics service (Mixpanel, a host service that is not rebuilt): records calls.

package analytics

import java.util.Collections

/**
 * STAND-IN for the analytics service (Mixpanel, a host service that is not rebuilt): it sends
 * nothing anywhere and records every call in memory, in order, for tests and the start command.
 */
object AnalyticsSink {
    /** One reported call: [kind] is "track", "screen", "event" or "identify". */
    data class Call(val kind: String, val name: String, val properties: Map<String, Any?>)

    val calls: MutableList<Call> = Collections.synchronizedList(mutableListOf())

    fun record(kind: String, name: String, properties: Map<String, Any?> = emptyMap()) {
        calls.add(Call(kind, name, properties))
    }
}
