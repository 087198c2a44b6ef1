/*
 * Names the two states of a collapsible section: expanded or collapsed.
 */
package app.ui.components

/** Whether a section's details are shown. */
enum class ExpandState {
    EXPANDED,
    COLLAPSED,
}
