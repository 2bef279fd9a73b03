package com.brinerio.cricdost

/**
 * Names shared by the screens that use Helper.
 */
object HelperConstants {
    /**
     * The SharedPreferences file the app keeps its switches in (the one SharedPrefUtils reads).
     */
    const val MyPreference = "CricDostSP"
}
