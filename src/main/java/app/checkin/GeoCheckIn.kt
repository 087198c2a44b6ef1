/*
 * Runs check-in for a scheduled class. checkIn chooses between a distance-gated check-in, a direct
 * check-in or a first-class welcome message, then records an analytics event. The gated path
 * checks location permission, fetches the device position and compares it with the class
 * coordinates. It reports each outcome as a GeoCheckInEvent through an event sender instead of
 * touching the UI. handleGeoCheckInEvent is the UI side: a screen passes those events back in, and
 * it shows the matching dialog, launches the permission request or navigates. The object keeps no
 * state of its own; whether the location prompt was already shown is kept in UserSettings.
 */
package app.checkin

import db.MixpanelApiWrapper
import analytics.toEventProperties
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.caldano.gritty.AppLocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.ScheduledClass
import com.caldano.gritty.ui.navigation.Navigator
import com.caldano.gritty.ui.reserve.ReserveRoute
import app.injection.dialog.CallStudioDialog
import app.injection.dialog.GeoCheckInSuccessDialog
import app.injection.dialog.OutOfRangeDialog
import injectors.LocationSettingsDialog
import injectors.RequestLocationDialog
import logging.Logger
import app.checkin.StrictlyNecessaryEventSender as EventSender
import settings.UserSettings
import analytics.ScreenName

/**
 * Has no fields, so every call depends only on its arguments, the Android APIs it queries and the
 * UserSettings it is given.
 */
object GeoCheckIn {

    init {
        Logger.created()
    }

    private fun showRequestLocationDialog(
        manager: FragmentManager,
        reservationId: String,
        latitude: Double?,
        longitude: Double?,
        distance: Long?
    ) {
        Logger.info()
        // The tag lookup stops a second copy of the dialog from stacking when NeedsLocation
        // arrives again while one is already showing.
        if (manager.findFragmentByTag("RequestLocationDialogFragment") == null) {
            RequestLocationDialog.newInstance(
                reservationId,
                latitude,
                longitude,
                distance
            )
                .show(manager, "RequestLocationDialogFragment")
        }
    }

    /**
     * Checks permission first. Without permission it emits NeedsLocation once per UserSettings and
     * Unavailable after that. With permission it shows loading and emits CheckedIn, CallStudio or
     * OutOfRange, depending on the asynchronous distance check.
     */
    fun startLocationCheckIn(
        context: Context,
        userSettings: UserSettings? = null,
        reservationId: String,
        latitude: Double?,
        longitude: Double?,
        distance: Long?,
        geoCheckInEventSender: EventSender<GeoCheckInEvent>,
        loadingEventSender: EventSender<LoadingState>,
        scheduledClass: ScheduledClass? = null,
        callStudioText: String? = null,
    ) {
        Logger.info {
            "reservationId=$reservationId, latitude=$latitude, longitude=$longitude, distance=$distance"
        }

        // Above Android 11 both fine and coarse location are required
        val fineLocationGranted = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // The permission set checked here must match the one requested in the NeedsPermission
            // branch of handleGeoCheckInEvent; otherwise a granted request could still fail this
            // check.
            hasPermissions(
                context,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        } else {
            hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        }

        if (fineLocationGranted) {
            Logger.verbose { "location permission granted" }
            // Loading is shown before the asynchronous location lookup starts; the result event is
            // sent later from fetchUserLocation's callback.
            loadingEventSender.send(LoadingState.SHOW)
            fetchUserLocation(
                latitude,
                longitude,
                distance,
                context,
            ) { isUserWithinDistance ->
                if (isUserWithinDistance) {
                    Logger.verbose { "user is within distance" }
                    // scheduledClass can be null on this path when the caller did not pass it, so
                    // the CheckedIn event may carry no class.
                    geoCheckInEventSender.send(
                        GeoCheckInEvent.CheckedIn(reservationId, scheduledClass),
                    )
                } else {
                    Logger.verbose { "user is not within distance" }
                    // A non-null callStudioText turns an out-of-range result into the
                    // call-the-studio prompt instead of the plain out-of-range dialog.
                    if (callStudioText != null) {
                        Logger.verbose { "sending GeoCheckInEvent.CallStudio" }
                        geoCheckInEventSender.send(
                            GeoCheckInEvent.CallStudio(
                                latitude,
                                longitude,
                                distance,
                                reservationId,
                                callStudioText
                            )
                        )
                    } else {
                        Logger.verbose { "sending GeoCheckInEvent.OutOfRange" }
                        geoCheckInEventSender.send(
                            GeoCheckInEvent.OutOfRange(
                                latitude,
                                longitude,
                                distance,
                                reservationId
                            )
                        )
                    }
                }
            }
        } else {
            Logger.verbose { "location permission not granted" }
            // A null userSettings cannot record the prompt, so it goes straight to Unavailable
            // instead of risking a repeated location request.
            if (userSettings == null || userSettings.hasRequestedLocation()) {
                Logger.info { "sending GeoCheckInEvent.Unavailable" }
                geoCheckInEventSender.send(
                    GeoCheckInEvent.Unavailable,
                )
            } else {
                Logger.info { "sending GeoCheckInEvent.NeedsLocation" }
                geoCheckInEventSender.send(
                    GeoCheckInEvent.NeedsLocation(latitude, longitude, distance, reservationId),
                )
                // The flag is set only after NeedsLocation is sent, so the first denial shows the
                // request dialog and every later denial with the same settings gets Unavailable.
                userSettings.setRequestedLocation(true)
            }
        }
    }

    /**
     * Checks in without any permission or distance check; callers use it when the class location
     * does not gate by distance.
     */
    fun checkInWithoutLocation(
        reservationId: String,
        geoCheckInEventSender: EventSender<GeoCheckInEvent>,
        loadingEventSender: EventSender<LoadingState>,
        scheduledClass: ScheduledClass,
    ) {
        loadingEventSender.send(LoadingState.SHOW)
        geoCheckInEventSender.send(
            GeoCheckInEvent.CheckedIn(reservationId, scheduledClass),
        )
    }

    /**
     * Maps each event to one UI action. The caller owns the launcher, so the permission result is
     * handled outside this method.
     */
    fun handleGeoCheckInEvent(
        requestPermissionLauncher: ActivityResultLauncher<Array<String>>,
        childFragmentManager: FragmentManager,
        geoCheckInEvent: GeoCheckInEvent,
        navigator: Navigator? = null,
    ) {
        Logger.info()

        // Checked in order with is-tests. CheckedIn has no branch, so it falls through to the
        // warning at the end.
        if (geoCheckInEvent is GeoCheckInEvent.NeedsLocation) {

            Logger.verbose { "GeoCheckInEvent.NeedsLocation" }
            showRequestLocationDialog(
                childFragmentManager,
                geoCheckInEvent.reservationId,
                geoCheckInEvent.latitude,
                geoCheckInEvent.longitude,
                geoCheckInEvent.distance
            )
        } else if (geoCheckInEvent is GeoCheckInEvent.NeedsPermission) {
            Logger.verbose { "GeoCheckInEvent.NeedsPermission" }
            // The API-level split repeats the one in startLocationCheckIn.
            requestPermissionLauncher.launch(
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                } else {
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            )
        } else if (geoCheckInEvent is GeoCheckInEvent.Unavailable) {
            Logger.verbose { "GeoCheckInEvent.Unavailable" }
            // Guarded by tag so repeated Unavailable events show only one settings dialog.
            if (childFragmentManager.findFragmentByTag("LocationSettingsDialogFragment") == null) {
                LocationSettingsDialog().show(
                    childFragmentManager,
                    "LocationSettingsDialogFragment"
                )
            }
        } else if (geoCheckInEvent is GeoCheckInEvent.ShowReservation) {
            Logger.verbose { "GeoCheckInEvent.ShowReservation" }
            // With a null navigator this event does nothing.
            navigator?.navigate(
                ReserveRoute.buildRoute(geoCheckInEvent.reservationId),
            )
        } else if (geoCheckInEvent is GeoCheckInEvent.Success) {
            Logger.verbose { "GeoCheckInEvent.Success: isBookedWithinWindow=${geoCheckInEvent.isBookedWithinWindow}" }

            val title = geoCheckInEvent.title
            val message = geoCheckInEvent.message
            // If a dialog with this tag already exists, the new title and message are dropped
            // rather than replacing it.
            if (childFragmentManager.findFragmentByTag("GeoCheckInSuccessDialog") == null) {
                Logger.verbose { "showing GeoCheckInSuccessDialog: title=$title, message=$message" }
                GeoCheckInSuccessDialog.newInstance(
                    title = title,
                    message = message
                )
                    .show(childFragmentManager, "GeoCheckInSuccessDialog")
            }
        } else if (geoCheckInEvent is GeoCheckInEvent.OutOfRange) {
            Logger.verbose { "GeoCheckInEvent.OutOfRange" }
            if (childFragmentManager.findFragmentByTag("GeoCheckInSuccessDialog") == null) {
                OutOfRangeDialog.newInstance(
                    geoCheckInEvent.latitude,
                    geoCheckInEvent.longitude,
                    geoCheckInEvent.distance,
                    geoCheckInEvent.reservationId
                )
                    .show(childFragmentManager, "GeoCheckInSuccessDialog")
            }
        } else if (geoCheckInEvent is GeoCheckInEvent.CallStudio) {
            Logger.verbose { "GeoCheckInEvent.CallStudio" }
            // Tag guard keeps a single call-studio dialog on screen.
            if (childFragmentManager.findFragmentByTag("RequestLocationCallStudioDialogFragment") == null) {
                CallStudioDialog.newInstance(
                    geoCheckInEvent.callStudioText,
                    ).show(childFragmentManager, "RequestLocationCallStudioDialogFragment")
            }
        } else {
            // Reached for CheckedIn and any other event type without a branch above.
            Logger.warn { "Unexpected GeoCheckInEvent -> $geoCheckInEvent" }
        }
    }

    /**
     * The lint suppression assumes the caller already holds location permission, which
     * startLocationCheckIn checks before calling this.
     */
    @SuppressLint("MissingPermission")
    fun fetchUserLocation(
        latitude: Double?,
        longitude: Double?,
        distance: Long?,
        context: Context,
        locationClient: FusedLocationProviderClient = AppLocationServices.getFusedLocationProviderClient(context),
        isUserWithinDistance: (Boolean) -> Unit,
    ) {
        Logger.info { "latitude=$latitude, longitude=$longitude, distance=$distance" }
        // If any of the three values is null, the callback gets false at once and no location
        // request is made.
        if (latitude != null && longitude != null && distance != null) {
            locationClient.getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                CancellationTokenSource().token
            )
                .addOnSuccessListener { location: Location? ->
                    // Compares the device's distance to the class location with the allowed distance
                    if (location != null) {
                        // distanceBetween writes its result in metres into index 0 of this
                        // one-element array.
                        val results = FloatArray(1)
                        Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, results)
                        // The bound is inclusive: with distance 100, a measured 100.0 m gives true
                        // and 100.4 m gives false.
                        isUserWithinDistance(results[0] <= distance)
                    } else {
                        // A successful task with no fix counts as out of range rather than as an
                        // error.
                        isUserWithinDistance(false)
                    }
                }
                .addOnFailureListener { ex ->
                    Logger.error { "Unable to get current location: ${ex.message}" }
                    // On failure the callback still runs once, with false, so the caller always
                    // gets an answer.
                    isUserWithinDistance(false)
                }
        } else {
            isUserWithinDistance(false)
        }
    }

    /**
     * Entry point for a check-in tap. The class location decides the path, and the same location
     * gates the analytics call.
     */
    fun checkIn(
        context: Context,
        reservationId: String,
        scheduledClass: ScheduledClass,
        userSettings: UserSettings,
        geoCheckInEventSender: EventSender<GeoCheckInEvent>,
        loadingEventSender: EventSender<LoadingState>,
        activityEventSender: EventSender<ActivityEvent>,
        mixpanelAPIWrapper: MixpanelApiWrapper,
        callStudioText: String? = null,
        isWelcome: Boolean = false
    ) {
        Logger.info { "checkIn" }

        // A class with no location does nothing here: it sends no event and records no tracking.
        scheduledClass.location?.let { location ->
            if (location.gateGeoCheckInByDistance) {
                // The coordinates come from classEntity, while the allowed distance comes from the
                // location settings.
                startLocationCheckIn(
                    context,
                    userSettings,
                    reservationId,
                    scheduledClass.classEntity.locationLatitude,
                    scheduledClass.classEntity.locationLongitude,
                    location.geoCheckInDistance,
                    geoCheckInEventSender,
                    loadingEventSender,
                    scheduledClass,
                    callStudioText
                )
            } else if (userSettings.hasCompletedFirstClass()) {
                Logger.verbose { "checking in without location" }
                checkInWithoutLocation(
                    reservationId,
                    geoCheckInEventSender,
                    loadingEventSender,
                    scheduledClass
                )
            } else {
                // A user who has not completed a first class gets the welcome message instead of a
                // check-in event.
                val message = context.getString(R.string.welcome_first_class_msg)
                activityEventSender.send(ShowWelcomeMessage(message, isWelcome))
            }
            // Tracked after every branch where location is non-null, including the welcome-message
            // branch.
            mixpanelAPIWrapper.track(ScreenName.CHECK_IN_TAP_BUTTON, scheduledClass.toEventProperties())
        }
    }

}
