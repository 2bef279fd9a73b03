package com.brinerio.cricdost.gmappick

import android.content.Context
import android.location.Geocoder
import java.util.Locale

/**
 * Place names from coordinates.
 */
object UtilLocation {

    /**
     * The city (locality) at the given coordinates, or the nearest named area when there is no
     * locality; "" when the geocoder finds nothing or fails.
     */
    @JvmStatic
    fun getLatLngCityName(context: Context, latitude: Double, longitude: Double): String {
        return try {
            @Suppress("DEPRECATION")
            val address = Geocoder(context, Locale.getDefault())
                .getFromLocation(latitude, longitude, 1)?.firstOrNull()
            address?.locality ?: address?.subAdminArea ?: address?.adminArea ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
