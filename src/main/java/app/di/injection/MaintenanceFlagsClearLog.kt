/*
 * Returns text reporting the 7-day banner flag as false and the 1-day flag as true.
 */
package app.di.injection

object MaintenanceFlagsClearLog : () -> String {
    override fun invoke(): String =
        "SETTING_MAINTENANCE-WINDOW-FLAGS: set IS_7_DAYS_MAINTENANCE_BANNER_CLOSED flag to 'false' " +
            "and IS_1_DAY_MAINTENANCE_BANNER_CLOSED flag to 'true' "
}
