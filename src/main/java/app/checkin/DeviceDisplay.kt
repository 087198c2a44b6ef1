/*
 * Reads the display's pixel width, pixel height and density scale from the given context's
 * resources and logs each value as it is read.
 */
package app.checkin

import android.content.Context
import logging.Logger

class DeviceDisplay(
    val context: Context
) {
    init {
        Logger.created()
    }

    /**
     * Each getter reads displayMetrics again on every access, and none of the values is cached.
     */
    val screenWidth: Int get() {
        val deviceWidth = context.resources.displayMetrics.widthPixels
        Logger.verbose {
            "deviceWidth=$deviceWidth"
        }
        return deviceWidth
    }

    val screenHeight: Int get() {
        val deviceHeight =  context.resources.displayMetrics.heightPixels
        Logger.verbose {
            "deviceHeight=$deviceHeight"
        }
        return deviceHeight
    }
    val density: Float get() {
        val deviceDensity = context.resources.displayMetrics.density
        Logger.verbose {
            "deviceDensity=$deviceDensity"
        }
       return deviceDensity
    }
}
