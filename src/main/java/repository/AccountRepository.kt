/*
 * Reads and writes the member's data through ApiClient; each method wraps one request in apiFlow
 * and maps the JSON with its converter. getAccount alone has side effects: it refreshes the tenant
 * config before fetching the account, then records first-class completion in UserSettings. Both
 * reservation lists share the private reservations helper, and ids and tokens go into paths
 * through Uri.encode.
 */
package repository

import android.net.Uri
import app.api.ApiClient
import app.api.apiFlow
import app.api.objects
import app.api.toAccount
import app.api.toCredit
import app.api.toCreditCard
import app.api.toMembership
import app.api.toOrder
import app.api.toPaymentOption
import app.api.toReservation
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Account
import com.caldano.gritty.repository.models.Credit
import com.caldano.gritty.repository.models.CreditCard
import com.caldano.gritty.repository.models.Membership
import com.caldano.gritty.repository.models.Order
import com.caldano.gritty.repository.models.PaymentOption
import com.caldano.gritty.repository.models.Reservation
import com.caldano.gritty.repository.models.ReservationOrder
import com.caldano.gritty.repository.models.TenantConfig
import kotlinx.coroutines.flow.Flow
import logging.Logger
import repositories.TenantRepository
import settings.UserSettings

/** The signed-in member's account, passes and reservations, from the API. */
class AccountRepository(
    private val api: ApiClient,
    private val tenantRepository: TenantRepository,
    private val userSettings: UserSettings,
) {
    /**
     * The account; each one fetched also records whether the member has completed a class, and
     * first refreshes the kept tenant config, which the account's screens read as they are built.
     */
    fun getAccount(): Flow<ApiState<Account>> {
        Logger.logCall()
        return apiFlow {
            // Runs before the account request, so if it throws, the account is not fetched and
            // completion is not recorded.
            tenantRepository.refresh()
            // A count of 0 stores false and any positive count stores true, so a later account can
            // clear the flag again.
            api.getObject("me/").toAccount().also { userSettings.setCompletedFirstClass(it.completedClassCount > 0) }
        }
    }

    fun getCredits(): Flow<ApiState<List<Credit>>> {
        Logger.logCall()
        return apiFlow { api.getArray("me/credits/").objects { it.toCredit() } }
    }

    fun getMemberships(): Flow<ApiState<List<Membership>>> {
        Logger.logCall()
        return apiFlow { api.getArray("me/memberships/").objects { it.toMembership() } }
    }

    /** The member's saved cards. */
    fun getCreditCards(): Flow<ApiState<List<CreditCard>>> {
        Logger.logCall()
        return apiFlow { api.getArray("me/credit_cards/").objects { it.toCreditCard() } }
    }

    /** The passes and memberships the member can buy. */
    fun getPaymentOptions(): Flow<ApiState<List<PaymentOption>>> {
        Logger.logCall()
        return apiFlow { api.getArray("payment_options/").objects { it.toPaymentOption() } }
    }

    /** The reservations whose class has not ended ([upcoming]) or has, soonest first. */
    fun getUpcomingReservations(upcoming: Boolean): Flow<ApiState<List<Reservation>>> {
        Logger.logCall()
        // Sends only the upcoming key, as the text "true" or "false".
        return reservations(mapOf("upcoming" to upcoming.toString()))
    }

    /** As [getUpcomingReservations], in [order], narrowed by [filter] ("check in": ended, not yet rated). */
    fun getReservations(upcoming: Boolean, order: ReservationOrder, filter: String): Flow<ApiState<List<Reservation>>> {
        Logger.logCall()
        // order.query supplies the ordering value, and the filter string goes as given.
        return reservations(mapOf("upcoming" to upcoming.toString(), "ordering" to order.query, "filter" to filter))
    }

    fun getTenantConfig(): Flow<ApiState<TenantConfig>> {
        Logger.logCall()
        // Delegates to the tenant repository, so this flow also saves each config it fetches.
        return tenantRepository.configFlow()
    }

    /** Checks in reservation [token]; a refusal fails with a FormException. */
    fun checkIn(token: String): Flow<ApiState<Reservation>> {
        Logger.logCall()
        // Uri.encode escapes reserved characters, so a token holding a slash stays one path
        // segment.
        return apiFlow { api.post("me/reservations/${Uri.encode(token)}/check_in/").toReservation() }
    }

    fun getReservation(id: String): Flow<ApiState<Reservation>> {
        Logger.logCall()
        return apiFlow { api.getObject("me/reservations/${Uri.encode(id)}/").toReservation() }
    }

    /** The add-on orders bought for reservation [reservationId]. */
    fun getReservationOrders(reservationId: String): Flow<ApiState<List<Order>>> {
        Logger.logCall()
        // The same encoding keeps the reservation id to one segment before orders/.
        return apiFlow { api.getArray("me/reservations/${Uri.encode(reservationId)}/orders/").objects { it.toOrder() } }
    }

    /**
     * Shared by both reservation reads; the map goes to getArray alongside the path.
     */
    private fun reservations(query: Map<String, String>) =
        apiFlow { api.getArray("me/reservations/", query).objects { it.toReservation() } }
}
