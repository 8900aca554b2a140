/*
 * Finds the device's address and reports it, or an error text, to whichever of a Listener or a
 * Callback was given at construction. fetchLocation checks that either location permission is
 * granted and that some provider is enabled. It then takes the newest last-known fix across the
 * enabled providers, or asks one non-passive provider for updates and stops them at the first fix.
 * deliver reverse-geocodes that fix on a new thread and posts the outcome back to the main thread.
 * onPermissionsResult, onResolutionResult and onLocationSettingsSuccess each retry fetchLocation,
 * and release stops updates and drops both receivers.
 */
package com.app.pepperfry.common.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import java.util.Locale

/** Something that can look up the device's location. */
interface LocationFetcher {
    fun fetchLocation()
}

/**
 * Finds the device's current address: the freshest known location of an enabled provider (or one
 * fresh fix), turned into an [Address] by the Geocoder and handed to the listener or callback.
 */
class LocationHelper private constructor(
    @JvmField val context: Context,
    @JvmField var listener: Listener?,
    private var callback: Callback?
) : LocationFetcher {

    /**
     * Each public constructor sets exactly one of listener and callback, so deliver and error
     * report to that one alone.
     */
    constructor(context: Context, listener: Listener) : this(context, listener, null)
    constructor(context: Context, callback: Callback) : this(context, null, callback)

    interface Listener {
        fun showAddress(address: Address)
        fun onResolutionRequired(e: ResolvableApiException)
        // The default is empty, so a listener that does not override it shows nothing on failure.
        fun onLocationError(message: String) {}
    }

    interface ListenerA : Listener
    interface LocationCallback : Listener
    interface LocationListener : Listener

    interface Callback {
        fun onLocationAddressReceived(address: Address)
        fun showMessage(message: String)
        fun onResolutionRequired(exception: ResolvableApiException)
    }

    /**
     * Brings geocoding results back to the main thread, because deliver runs the Geocoder on a
     * worker thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val locationManager get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * A one-shot listener: it unregisters itself before delivering, so only the first fix after
     * requestLocationUpdates reaches deliver.
     */
    private val updates = android.location.LocationListener { location ->
        removeLocationUpdates()
        deliver(location)
    }

    /**
     * Either fine or coarse permission is enough.
     */
    private fun hasPermission() = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @Suppress("MissingPermission")
    override fun fetchLocation() {
        if (!hasPermission()) return error("Location permission not granted")
        val manager = locationManager
        val providers = manager.getProviders(true)
        if (providers.isEmpty()) return error("Location services are turned off. Please turn them on in settings.")
        // Picks the newest fix by time across all enabled providers. For example, a network fix 5
        // minutes old beats a GPS fix 2 hours old. The result is null when no provider has a
        // cached fix.
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        // With no cached fix, the first enabled provider other than passive is asked for updates
        // with no minimum time or distance. If passive is the only one enabled, the services-off
        // message is reported and nothing is requested.
        if (last != null) deliver(last)
        else manager.requestLocationUpdates(
            providers.firstOrNull { it != LocationManager.PASSIVE_PROVIDER }
                ?: return error("Location services are turned off. Please turn them on in settings."),
            0L, 0f, updates, Looper.getMainLooper()
        )
    }

    fun requestLocation() = fetchLocation()

    fun onLocationSettingsSuccess() = fetchLocation()

    fun onPermissionsResult(result: Map<String, Boolean>) {
        if (result.values.any { it }) fetchLocation() else error("Location permission not granted")
    }

    fun onResolutionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) fetchLocation()
        else error("Location services are turned off. Please turn them on in settings.")
    }

    fun removeLocationUpdates() {
        locationManager.removeUpdates(updates)
    }

    /**
     * Call when the screen goes away: pending updates stop, and a geocode still running afterwards
     * finds no receiver and reports nothing.
     */
    fun release() {
        removeLocationUpdates()
        listener = null
        callback = null
    }

    @Suppress("DEPRECATION")
    private fun deliver(location: Location) {
        Thread {
            // Only the first of at most one result is used. Any exception becomes null and so ends
            // in the "Unable to find your address" message.
            val address = try {
                Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            // The listener is tried first, and the callback only when there is no listener.
            mainHandler.post {
                if (address == null) error("Unable to find your address. Please enter it.")
                else listener?.showAddress(address) ?: callback?.onLocationAddressReceived(address)
            }
        }.start()
    }

    private fun error(message: String) {
        // The listener wins when both are set.
        listener?.onLocationError(message) ?: callback?.showMessage(message)
    }
}
