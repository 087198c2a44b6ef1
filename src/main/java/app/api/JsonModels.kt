/*
 * Parses API JSON objects into the app models by field name. Required fields use getX, which
 * throws JSONException when a field is missing or of the wrong type, so one bad field fails the
 * whole parse. Optional fields go through text, flag, opt or isNull checks and give null. Nested
 * objects and arrays are parsed by the same functions; for example, a reservation's
 * scheduled_class goes through toScheduledClass.
 */
package app.api

import com.caldano.gritty.api.models.AdvertisingFormErrors
import com.caldano.gritty.api.models.FormErrors
import com.caldano.gritty.api.models.ReservationType
import com.caldano.gritty.repository.models.Account
import com.caldano.gritty.repository.models.Advertisement
import com.caldano.gritty.repository.models.Cart
import com.caldano.gritty.repository.models.CartLineItem
import com.caldano.gritty.repository.models.ClassEntity
import com.caldano.gritty.repository.models.Credit
import com.caldano.gritty.repository.models.CreditCard
import com.caldano.gritty.repository.models.Instructor
import com.caldano.gritty.repository.models.LayoutFormat
import com.caldano.gritty.repository.models.LiveStream
import com.caldano.gritty.repository.models.Location
import com.caldano.gritty.repository.models.Membership
import com.caldano.gritty.repository.models.Order
import com.caldano.gritty.repository.models.PaymentOption
import com.caldano.gritty.repository.models.Product
import com.caldano.gritty.repository.models.ProductSection
import com.caldano.gritty.repository.models.Reservation
import com.caldano.gritty.repository.models.ScheduledClass
import com.caldano.gritty.repository.models.Spot
import com.caldano.gritty.repository.models.TenantConfig
import org.json.JSONArray
import org.json.JSONObject

// The booking API's JSON (snake_case fields) read into the app's models.

private fun JSONObject.text(name: String): String? = if (isNull(name)) null else getString(name)

/**
 * Null both for a missing key and for JSON null, because isNull covers both; text behaves the same
 * way.
 */
private fun JSONObject.flag(name: String): Boolean? = if (isNull(name)) null else getBoolean(name)

/**
 * Null when the key is missing or is not an array; every element is read with getString.
 */
private fun JSONObject.strings(name: String): List<String>? =
    optJSONArray(name)?.let { array -> List(array.length()) { array.getString(it) } }

/**
 * Parses each element in index order; an element that is not an object throws JSONException.
 */
internal fun <T> JSONArray.objects(parse: (JSONObject) -> T): List<T> = List(length()) { parse(getJSONObject(it)) }

internal fun JSONObject.toAccount() = Account(
    getString("id"), text("first_name"), getInt("completed_class_count"), getBoolean("is_user_a_minor"),
    getBoolean("should_reprompt_for_sms"), text("birth_date"),
)

internal fun JSONObject.toCredit() = Credit(getString("id"), text("name"), flag("expired"))

internal fun JSONObject.toMembership() = Membership(getString("id"), text("name"), flag("is_active"))

internal fun JSONObject.toScheduledClass(): ScheduledClass {
    val entity = getJSONObject("class")
    // A missing layout_format is read as "first_come" and uppercased for LayoutFormat.valueOf,
    // which throws IllegalArgumentException on a name the enum lacks; location and live_stream are
    // optional.
    return ScheduledClass(
        getString("id"), getString("start_datetime"), getString("end_datetime"),
        ClassEntity(
            entity.getString("id"), entity.getString("name"),
            if (entity.isNull("location_latitude")) null else entity.getDouble("location_latitude"),
            if (entity.isNull("location_longitude")) null else entity.getDouble("location_longitude"),
        ),
        optJSONObject("location")?.toLocation(),
        getJSONArray("instructors").objects { it.toInstructor() },
        LayoutFormat.valueOf(optString("layout_format", "first_come").uppercase()),
        optJSONObject("live_stream")?.let {
            // link and booking_window_mins may each be null even when the live_stream object is
            // present.
            LiveStream(it.text("link"), if (it.isNull("booking_window_mins")) null else it.getInt("booking_window_mins"))
        },
    )
}

/**
 * geo_check_in_distance is read as a Long and is null when absent; gate_geo_check_in_by_distance
 * is required.
 */
internal fun JSONObject.toLocation() = Location(
    getString("id"), getString("name"), text("phone_number"), getBoolean("gate_geo_check_in_by_distance"),
    if (isNull("geo_check_in_distance")) null else getLong("geo_check_in_distance"), text("address"), text("email"),
)

internal fun JSONObject.toInstructor() = Instructor(getString("id"), getString("name"), text("thumbnail_url"))

internal fun JSONObject.toCreditCard() = CreditCard(
    getString("id"), getString("card_type"), getString("last_four"), getString("expiration"), getBoolean("is_default"),
)

internal fun JSONObject.toPaymentOption() = PaymentOption(getString("id"), getString("name"), text("description"))

/**
 * reservation_type is uppercased before ReservationType.valueOf; spot and waitlist_position are
 * optional.
 */
internal fun JSONObject.toReservation() = Reservation(
    getString("id"), getJSONObject("scheduled_class").toScheduledClass(),
    optJSONObject("spot")?.let { Spot(it.getString("id"), it.text("name")) },
    getString("status"), ReservationType.valueOf(getString("reservation_type").uppercase()),
    getBoolean("is_booked_for_me"), getBoolean("is_waitlist_reservation"),
    if (isNull("waitlist_position")) null else getInt("waitlist_position"),
)

internal fun JSONObject.toOrder() = Order(getString("id"), getString("product_name"), getInt("quantity"))

/**
 * Each product's price is kept as the API's string; the products array is required.
 */
internal fun JSONObject.toProductSection() = ProductSection(
    getString("id"), text("name"),
    getJSONArray("products").objects { Product(it.getString("id"), it.getString("name"), it.getString("price")) },
)

internal fun JSONObject.toCart() =
    Cart(getJSONArray("line_items").objects { CartLineItem(it.getString("product_id"), it.getInt("quantity")) })

internal fun JSONObject.toAdvertisement() = Advertisement(getString("id"), getString("name"), text("description"))

/**
 * A missing internal_ads_first_redirect_url becomes an empty string. Every key in features is read
 * as a boolean, so {"a":true} gives mapOf("a" to true), and a missing features object gives an
 * empty map.
 */
internal fun JSONObject.toTenantConfig(): TenantConfig {
    val features = optJSONObject("features")
    return TenantConfig(
        getString("brand_name"), text("internal_ads_first_redirect_url").orEmpty(),
        text("maintenance_window_banner_start_datetime"), text("maintenance_window_banner_end_datetime"),
        if (isNull("deferred_orders_time_offset")) null else getInt("deferred_orders_time_offset"),
        text("light_mark_url"),
        features?.keys()?.asSequence()?.associateWith { features.getBoolean(it) }.orEmpty(),
    )
}

/** The errors of a rejected form: by field for an advertising opt-in, else those not tied to a field. */
internal fun JSONObject.toFormErrors(): FormErrors {
    // Example: {"user_id":["x"]} gives AdvertisingFormErrors(["x"], []),
    // {"non_field_errors":["y"]} gives FormErrors(["y"]), and neither key gives FormErrors(null).
    val nonField = strings("non_field_errors")
    return strings("user_id")?.let { AdvertisingFormErrors(it, nonField.orEmpty()) } ?: FormErrors(nonField)
}
