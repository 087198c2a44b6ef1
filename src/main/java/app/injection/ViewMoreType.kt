/*
 * Three values, one per filter list, with ordinals 0 to 2 in declaration order.
 */
package app.injection

/** The filter lists that a "view more" row can open in full. */
enum class ViewMoreType {
    INSTRUCTOR,
    CLASS_TYPE,
    ROOM,
}
