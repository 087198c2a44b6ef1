/*
 * Returns text reporting the 7-day banner flag as true and the 1-day flag as false.
 */
package app.di.injection

object MaintenanceFlagsSetLog : () -> String {
    override fun invoke(): String =
        "SETTING_MAINTENANCE-WINDOW-FLAGS: set IS_7_DAYS_MAINTENANCE_BANNER_CLOSED flag to 'true' and " +
            "IS_1_DAY_MAINTENANCE_BANNER_CLOSED flag to 'false' "
}
