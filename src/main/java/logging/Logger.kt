/*
 * Every public function is a one-line alias that fixes a priority and hands its lambda to write.
 * Aliases in one group differ only by name, so what reaches Log depends on priority alone. With no
 * lambda, write names the caller from the current stack.
 */
package logging

import android.util.Log

/**
 * The app's one logger. Every form writes through [android.util.Log] under the tag "Gritty"; a
 * message lambda runs only when its priority is loggable, and a call without one logs the calling
 * class and method.
 */
object Logger {
    private const val TAG = "Gritty"

    /** Construction of an object. */
    fun created(message: (() -> String)? = null) = write(Log.VERBOSE, message)
    /**
     * Like created, at VERBOSE.
     */
    fun constructed(message: (() -> String)? = null) = write(Log.VERBOSE, message)
    fun logCreation(message: (() -> String)? = null) = write(Log.VERBOSE, message)
    fun logConstructed(message: (() -> String)? = null) = write(Log.VERBOSE, message)
    fun logConstructor(message: (() -> String)? = null) = write(Log.VERBOSE, message)
    fun logCreate(message: (() -> String)? = null) = write(Log.VERBOSE, message)
    fun traceInit(message: (() -> String)? = null) = write(Log.VERBOSE, message)

    /** Entry into a method. */
    fun enter(message: (() -> String)? = null) = write(Log.DEBUG, message)
    fun logCall(message: (() -> String)? = null) = write(Log.DEBUG, message)
    fun logEntered(message: (() -> String)? = null) = write(Log.DEBUG, message)
    fun logMethod(message: (() -> String)? = null) = write(Log.DEBUG, message)
    fun logEnter(message: (() -> String)? = null) = write(Log.DEBUG, message)
    fun log(message: (() -> String)? = null) = write(Log.DEBUG, message)
    fun trace(message: (() -> String)? = null) = write(Log.DEBUG, message)

    /** A detail on the way. */
    fun verbose(message: (() -> String)? = null) = write(Log.VERBOSE, message)
    fun v(message: (() -> String)? = null) = write(Log.VERBOSE, message)
    fun logTrace(message: (() -> String)? = null) = write(Log.VERBOSE, message)
    /**
     * event logs at DEBUG and info at INFO, unlike the VERBOSE rest of this group.
     */
    fun event(message: (() -> String)? = null) = write(Log.DEBUG, message)
    fun info(message: (() -> String)? = null) = write(Log.INFO, message)

    /** Something unexpected, and failures. */
    fun warn(message: (() -> String)? = null) = write(Log.WARN, message)
    /**
     * Same priority as warn.
     */
    fun logUnexpected(message: (() -> String)? = null) = write(Log.WARN, message)
    fun error(message: (() -> String)? = null) = write(Log.ERROR, message)

    private fun write(priority: Int, message: (() -> String)?) {
        // Returning here also skips the stack walk in caller when the level is off.
        if (!Log.isLoggable(TAG, priority)) return
        // A lambda's text replaces the caller name; only a null lambda walks the stack.
        Log.println(priority, TAG, message?.invoke() ?: caller())
    }

    /** The first stack frame outside this object: "Class.method". */
    private fun caller(): String {
        // Frames of Logger itself, such as caller, write and the alias, are skipped, so the first
        // other frame is the code that called the alias.
        val frame = Throwable().stackTrace.firstOrNull { it.className != Logger::class.java.name }
        // A frame of class a.b.Foo and method bar yields "Foo.bar"; a nested class keeps its $
        // part, as in "Outer$Inner.run".
        return frame?.let { "${it.className.substringAfterLast('.')}.${it.methodName}" } ?: ""
    }
}
