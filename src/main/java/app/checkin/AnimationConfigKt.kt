/*
 * Builds a konfetti Party whose emitter length comes from getTimeoutSeconds(), so test runs stop
 * emitting after seconds rather than a quarter of an hour. The timeout is read again on each
 * createAnimationConfig call.
 */
package app.checkin

import com.caldano.gritty.GrittyApplication
import logging.Logger
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size
import java.util.concurrent.TimeUnit

/** How long the confetti emitter runs, in seconds: 5 in test runs, otherwise 900. */
fun getTimeoutSeconds(): Long {
    Logger.logCall()
    return if (GrittyApplication.isRunningTests()) 5L else 900L
}

/** Confetti emitted along the top of the screen. */
fun createAnimationConfig(): Party {
    Logger.logCall()
    val durationSeconds = getTimeoutSeconds()

    // max(100) spreads 100 particles over the whole duration: over 900 seconds that is about one
    // every 9 seconds, and in tests about one every 50 ms. Each particle spawns at a random point
    // spanning the full width and 10% to 20% of the height. With spread 360 it can fly in any
    // direction.
    return Party(
        angle = 90,
        spread = 360,
        speed = 0f,
        maxSpeed = 15f,
        damping = 0.95f,
        size = listOf(Size.SMALL, Size.MEDIUM, Size.SMALL),
        colors = listOf(
            0xF7F14A,
            0xFFFFFF,
            0xFCE18A,
            0xFFFFFF,
            0xFF726D,
            0xFFFFFF,
            0xF4306D,
            0xFFFFFF,
            0xB48DEF,
            0xFFFFFF
        ),
        emitter = Emitter(durationSeconds, TimeUnit.SECONDS).max(100),
        position = Position.Relative(0.0, 0.1).between(Position.Relative(1.0, 0.2))
    )
}
