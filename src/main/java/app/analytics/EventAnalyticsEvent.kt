/*
 * Tap events; EventAnalytics reports each one by its constant name.
 */
package app.analytics

/** The taps the app reports as events. */
enum class EventAnalyticsEvent {
    HOME_PASSES_AVAILABLE_TAPPED,
    HOME_CLASSES_COMPLETED_TAPPED,
    ADDONS_SELECT_PRODUCT_TAPPED,
}
