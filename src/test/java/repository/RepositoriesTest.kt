package repository

import app.api.ApiClient
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.AdvertisingFormErrors
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.api.models.FormException
import com.caldano.gritty.repository.models.ReservationOrder
import com.caldano.gritty.repository.models.isClassEnded
import extensions.orderQuantity
import featureflags.FeatureFlagManager
import helpers.ErrorMessageHelper
import helpers.PreferenceHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repositories.AddonProductRepository
import repositories.TenantRepository
import settings.UserSettings
import stubapi.StubApiServer
import java.nio.file.Path

/** The repositories against the stub booking API, started on a free port. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceHelper(app)
    private val api = ApiClient(prefs, app.resources)
    private val sharedPrefs = SharedPrefsRepository(prefs)
    private val tenant = TenantRepository(api, sharedPrefs)
    private val account = AccountRepository(api, tenant, UserSettings(prefs))
    private lateinit var server: StubApiServer

    @Before
    fun startServer() {
        server = StubApiServer.start(0, Path.of("stubs/api/sample-data.json"))
        prefs.preferences().edit().putString(ApiClient.BASE_URL_KEY, "http://localhost:${server.port()}/api/").commit()
        ErrorMessageHelper.init(app)
    }

    @After
    fun stopServer() = server.stop()

    /** The flow's last state, after checking that it started with Loading. */
    private fun <T> last(flow: Flow<ApiState<T>>): ApiState<T> {
        val states = runBlocking { flow.toList() }
        assertEquals(ApiState.Loading(null), states.first())
        return states.last()
    }

    private fun <T> model(flow: Flow<ApiState<T>>): T = (last(flow) as ApiState.Success).model

    private fun <T> errorOf(flow: Flow<ApiState<T>>): Throwable = (last(flow) as ApiState.Error).throwable

    @Test
    fun accountAndPasses() {
        assertEquals("Jordan", model(account.getAccount()).firstName)
        assertTrue(UserSettings(prefs).hasCompletedFirstClass())
        assertEquals(listOf(false, true), model(account.getCredits()).map { it.expired })
        assertEquals(true, model(account.getMemberships()).single().isActive)
    }

    @Test
    fun reservationsUpcomingPastAndCheckInFilter() {
        val upcoming = model(account.getUpcomingReservations(true))
        assertEquals(listOf("1001", "1002", "1003"), upcoming.map { it.id })
        assertEquals(2, upcoming[2].waitlistPosition)
        assertTrue(upcoming[0].scheduledClass.location!!.gateGeoCheckInByDistance)
        assertEquals(listOf("1005", "1004"), model(account.getUpcomingReservations(false)).map { it.id })
        val toRate = model(account.getReservations(false, ReservationOrder.START_DATE_TIME_DESC, "check in"))
        assertEquals("1004", toRate.single().id)
        assertTrue(toRate.single().isClassEnded())
        assertEquals(3, model(account.getReservationOrders("1001")).orderQuantity)
    }

    @Test
    fun checkInChangesTheReservationOnce() {
        assertEquals("checked_in", model(account.checkIn("1001")).status)
        assertEquals("checked_in", model(account.getReservation("1001")).status)
        val refused = errorOf(account.checkIn("1001")) as FormException
        assertEquals("This reservation is already checked in.", ErrorMessageHelper.getErrorMessage(refused))
    }

    @Test
    fun classLoadAndReserve() {
        assertEquals("Mat Pilates", model(ClassRepository(api).getScheduledClass("306")).classEntity.name)
        assertEquals("booked", model(ClassRepository(api).reserve("306")).status)
        assertTrue(errorOf(ClassRepository(api).reserve("306")) is FormException)
        assertTrue(model(account.getUpcomingReservations(true)).any { it.scheduledClass.id == "306" })
    }

    @Test
    fun addOnsAndTenantConfig() {
        val products = AddonProductRepository(api)
        assertEquals(listOf("Drinks", null), model(products.fetchProducts()).map { it.name })
        assertEquals("p2", model(products.cartFlow()).lineItems.single().productId)
        assertEquals(2, model(tenant.configFlow()).deferredOrdersTimeOffset)
        assertTrue(model(account.getTenantConfig()).internalAdsFirstRedirectUrl.isNotEmpty())
        assertEquals("Focus Functional Fit", sharedPrefs.getCurrentBrand().brandName)
        assertTrue(FeatureFlagManager(app.resources, sharedPrefs).isCsatEnabled())
    }

    @Test
    fun advertisementsAndTheirFieldErrors() {
        val ads = AdvertisementRepository(api)
        assertEquals(2, model(ads.getAdvertisements("501")).size)
        val errors = (errorOf(ads.getAdvertisements("9")) as FormException).formErrors as AdvertisingFormErrors
        assertEquals(listOf("Unknown user."), errors.userId)
    }

    @Test
    fun errorsBecomeMessages() {
        assertEquals("Reservation not found.", ErrorMessageHelper.getErrorMessage(errorOf(account.getReservation("77"))))
        server.stop()
        assertEquals(app.getString(R.string.ex_could_not_reach_the_server),
            ErrorMessageHelper.getErrorMessage(errorOf(account.getAccount())))
    }
}
