/*
 * List items supply a row key and a redraw check.
 */
package adapter

/** An item of a list: [id] keys its row, [isContentSame] says whether its row must be redrawn. */
interface Identifiable {
    val id: String

    fun isContentSame(otherComponent: Any): Boolean
}
