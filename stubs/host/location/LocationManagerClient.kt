// STAND-IN for Google Play services' fused location provider (a host service that can't run here):
// answers from Android's LocationManager.

package location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.DeviceOrientationListener
import com.google.android.gms.location.DeviceOrientationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor
import logging.Logger

/**
 * STAND-IN for Google Play services' [FusedLocationProviderClient] where Play services can't run:
 * [getCurrentLocation] asks Android's [LocationManager] for one current fix (GPS for high accuracy,
 * else the network provider) and completes its task with it, or with null when there is none.
 * The client's other calls are not part of the stand-in and throw [UnsupportedOperationException].
 */
class LocationManagerClient(private val context: Context) : FusedLocationProviderClient {

    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> {
        Logger.enter { "priority=$priority" }
        val result = TaskCompletionSource<Location>()
        val signal = CancellationSignal()
        // Cancelling the token only cancels the platform request; nothing in this stub then
        // completes the returned task, whereas the Play services client cancels its task.
        token?.onCanceledRequested { signal.cancel() }
        // Unlike the fused provider, which can combine several location sources, this stub reads a
        // single platform provider, and every priority other than PRIORITY_HIGH_ACCURACY,
        // including balanced, low-power and passive, falls to the network provider.
        val provider = if (priority == Priority.PRIORITY_HIGH_ACCURACY) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        LocationManagerCompat.getCurrentLocation(
            context.getSystemService(LocationManager::class.java), provider, signal, ContextCompat.getMainExecutor(context)
        ) { location -> result.trySetResult(location) }
        return result.task
    }

    private fun <T> unsupported(): T = throw UnsupportedOperationException("not part of the location stand-in")

    override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = unsupported()
    override fun getLastLocation(): Task<Location> = unsupported()
    override fun getLastLocation(request: LastLocationRequest): Task<Location> = unsupported()
    override fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location> = unsupported()
    override fun getLocationAvailability(): Task<LocationAvailability> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, listener: LocationListener): Task<Void> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, listener: LocationListener, looper: Looper?): Task<Void> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, callback: LocationCallback): Task<Void> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, intent: PendingIntent): Task<Void> = unsupported()
    override fun removeLocationUpdates(listener: LocationListener): Task<Void> = unsupported()
    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> = unsupported()
    override fun removeLocationUpdates(intent: PendingIntent): Task<Void> = unsupported()
    override fun flushLocations(): Task<Void> = unsupported()
    override fun setMockMode(isMockMode: Boolean): Task<Void> = unsupported()
    override fun setMockLocation(location: Location): Task<Void> = unsupported()
    override fun requestDeviceOrientationUpdates(
        request: DeviceOrientationRequest, executor: Executor, listener: DeviceOrientationListener
    ): Task<Void> = unsupported()
    override fun requestDeviceOrientationUpdates(
        request: DeviceOrientationRequest, listener: DeviceOrientationListener, looper: Looper?
    ): Task<Void> = unsupported()
    override fun removeDeviceOrientationUpdates(listener: DeviceOrientationListener): Task<Void> = unsupported()
}
