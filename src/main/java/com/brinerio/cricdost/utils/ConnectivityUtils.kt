/*
 * Reports whether the device currently has a connected active network, using the deprecated
 * NetworkInfo API.
 */
package com.brinerio.cricdost.utils

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityUtils {

    @Suppress("DEPRECATION")
    fun hasInternetConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
