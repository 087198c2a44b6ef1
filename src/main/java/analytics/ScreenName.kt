/*
 * Plain constants with no fields; only names and ordinals distinguish them.
 */
package analytics

/** The screens and actions the app reports to analytics. */
enum class ScreenName {
    CHECK_IN_SUCCESS,
    CHECK_IN_FAILED,
    CHECK_IN_TAP_BUTTON,
    ANDROID_YIR_VIEW_MODULE,
    ANDROID_YIR_CLOSE_MODULE,
    STATS_VIEW_PAGE,
}
