/*
 * Maps a Throwable to member-facing text by its type, then resolves resource keys through a fixed
 * key map with the context that init stores. getErrorMessage and getString share that context, so
 * both fail if init has not run first. A null or blank result from any branch falls back to the
 * generic key.
 */
package helpers

import android.content.Context
import app.api.ApiException
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.FormException
import logging.Logger
import java.io.IOException

/**
 * Turns a failure into the text the member reads. [init] must have been called (the Application
 * does it) before a text is asked for.
 */
object ErrorMessageHelper {
    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /** The keys the code names, and their string resources. */
    private val keys = mapOf(
        "ex_an_unexpected_error_has_occurred" to R.string.ex_an_unexpected_error_has_occurred,
        "ex_could_not_reach_the_server" to R.string.ex_could_not_reach_the_server,
    )

    fun init(context: Context) {
        Logger.logCall()
        // Keeps the application context, so a passed Activity is not held by this object.
        this.context = context.applicationContext
    }

    /**
     * The API's own message for a rejected request, the first non-field error of a form, a
     * network text for a failed connection, the string a key message names, else the generic text.
     */
    fun getErrorMessage(t: Throwable): String {
        Logger.verbose { "getErrorMessage $t" }
        val message = when (t) {
            is FormException -> t.formErrors.non_field_errors?.firstOrNull()
            is ApiException -> t.message
            is IOException -> getString("ex_could_not_reach_the_server")
            else -> t.message?.takeIf { it in keys }?.let(::getString)
        }
        // An empty first form error or an IOException whose key maps nowhere also ends here, as
        // blank text.
        return message?.takeIf { it.isNotBlank() } ?: getString("ex_an_unexpected_error_has_occurred")
    }

    /** The string resource named [key]; an unknown key is returned as it is. */
    fun getString(key: String): String {
        Logger.verbose { "getString $key" }
        return keys[key]?.let { context.getString(it) } ?: key
    }
}
