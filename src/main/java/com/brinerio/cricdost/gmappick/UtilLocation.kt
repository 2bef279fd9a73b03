/*
 * Keeps one Geocoder per application context and turns coordinates into a place name.
 */
package com.brinerio.cricdost.gmappick

import android.content.Context
import android.location.Geocoder
import java.util.Locale
import java.util.WeakHashMap

/**
 * Place names from coordinates.
 */
object UtilLocation {

    /**
     * Keyed only by the application context, so in practice it holds one entry; the weak key lets
     * the entry go with that context.
     */
    private val geocoders = WeakHashMap<Context, Geocoder>()

    /** The app's geocoder, shared by the place search and the reverse lookups. */
    @JvmStatic
    fun geocoder(context: Context): Geocoder =
        geocoders.getOrPut(context.applicationContext) { Geocoder(context.applicationContext, Locale.getDefault()) }

    /**
     * The city (locality) at the given coordinates, or the nearest named area when there is no
     * locality; "" when the geocoder finds nothing or fails.
     */
    @JvmStatic
    fun getLatLngCityName(context: Context, latitude: Double, longitude: Double): String {
        return try {
            // A blocking call that runs on whatever thread calls this function.
            @Suppress("DEPRECATION")
            val address = geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()
            // Falls back from locality to subAdminArea to adminArea; a null or empty result gives
            // an empty string.
            address?.locality ?: address?.subAdminArea ?: address?.adminArea ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
