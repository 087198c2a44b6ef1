/*
 * Every call goes through request, which builds the URL from the base URL, the path and the
 * encoded query. It opens one HttpURLConnection with 15 s connect and read timeouts and parses the
 * body with JSONTokener. The public methods differ only in the HTTP method and in the cast of the
 * result. Below 400 the parsed JSON is returned; otherwise the body decides the exception. The
 * connection is disconnected whether request returns or throws.
 */
package app.api

import android.content.res.Resources
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.FormException
import helpers.PreferenceHelper
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's HTTP client for the booking API: JSON over HttpURLConnection. The base URL is the
 * preference [BASE_URL_KEY] when set, else the api_base_url string resource; it is read on every
 * call. Calls block: run them off the main thread. A rejected form (400 with field errors) throws
 * [FormException], any other error answer [ApiException], a failed connection an IOException.
 */
class ApiClient(
    private val preferenceHelper: PreferenceHelper,
    private val resources: Resources,
) {
    fun getObject(path: String, query: Map<String, String> = emptyMap()) = request("GET", path, query) as JSONObject

    /**
     * A blank 2xx body parses as an empty JSONObject, so this cast then throws ClassCastException.
     */
    fun getArray(path: String, query: Map<String, String> = emptyMap()) = request("GET", path, query) as JSONArray

    fun post(path: String) = request("POST", path, emptyMap()) as JSONObject

    private fun request(method: String, path: String, query: Map<String, String>): Any {
        // Values are URL-encoded but keys are not: path "classes" with q="a b" gives
        // "classes?q=a+b", and an empty map adds nothing.
        val queryString = query.entries.joinToString("&", prefix = if (query.isEmpty()) "" else "?") {
            "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}"
        }
        // The path is appended as is, so the base URL needs its trailing "/".
        val url = URL(baseUrl() + path + queryString)
        Logger.verbose { "$method $url" }
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.setRequestProperty("Accept", "application/json")
            if (method == "POST") {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write("{}".toByteArray()) }
            }
            val status = connection.responseCode
            // errorStream can be null, which leaves the body empty.
            val stream = if (status < 400) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            // nextValue may give a JSONObject, a JSONArray or a plain value; a blank body becomes
            // an empty object.
            val json = if (body.isBlank()) JSONObject() else JSONTokener(body).nextValue()
            Logger.verbose { "$status $method $url" }
            if (status < 400) return json
            val detail = (json as? JSONObject)?.optString("detail")?.takeIf { it.isNotEmpty() }
            // Only a 400 whose JSON object has no non-empty detail becomes FormException; a 400
            // with a detail goes to ApiException.
            if (status == 400 && json is JSONObject && detail == null) throw FormException(json.toFormErrors())
            // The message is the detail, else the reason phrase, else text such as "HTTP 503".
            throw ApiException(status, detail ?: connection.responseMessage ?: "HTTP $status")
        } finally {
            connection.disconnect()
        }
    }

    private fun baseUrl(): String = preferenceHelper.preferences().getString(BASE_URL_KEY, null)
        ?: resources.getString(R.string.api_base_url)

    companion object {
        /** The preference that overrides the API's base URL (ending in "/"). */
        const val BASE_URL_KEY = "api_base_url"
        private const val TIMEOUT_MILLIS = 15_000
    }
}

/** The API answered [status] with an error; the message is its own text. */
class ApiException(val status: Int, message: String) : Exception(message)
