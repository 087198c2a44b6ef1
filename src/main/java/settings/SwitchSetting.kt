package settings

/** An on/off setting the member changes with a switch, kept in the app's preferences under [settingKey]. */
sealed class SwitchSetting(val settingKey: String) {
    /** Cookies that measure how the app is used. */
    object PerformanceCookies : SwitchSetting("cookies_performance")

    /** Cookies that tailor offers to the member. */
    object TargetingCookies : SwitchSetting("cookies_targeting")
}
