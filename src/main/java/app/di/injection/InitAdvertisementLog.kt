/*
 * Returns constant text naming the advertisement init state when invoked.
 */
package app.di.injection

object InitAdvertisementLog : () -> String {
    override fun invoke(): String = "HomeState.InitAdvertisement"
}
