/*
 * setFlags is the only writer and runs when PrefUtils stores the user object; the getters read the
 * same SharedPreferences file synchronously, each with its own default.
 */
package com.brinerio.cricdost.utils

import android.content.Context
import com.brinerio.cricdost.HelperConstants
import com.google.gson.JsonObject

/**
 * The app's switches that screens read at once, without a coroutine: which menu entries show and
 * whether the user administers the app.
 */
object SharedPrefUtils {

    private fun prefs() = DataStoreUtil.context.getSharedPreferences(HelperConstants.MyPreference, Context.MODE_PRIVATE)

    /** Takes the switches from the user record that the server answered with (its true/false values). */
    fun setFlags(user: JsonObject) = prefs().edit().apply {
        // Only boolean members are kept, so "IS_APP_ADMIN": true is stored but a string or number
        // member is skipped. The inner apply is Kotlin's scope function; the outer one is the
        // editor's apply, which saves in the background.
        user.entrySet().filter { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isBoolean }
            .forEach { putBoolean(it.key, it.value.asBoolean) }
    }.apply()

    private fun flag(key: String, default: Boolean) = prefs().getBoolean(key, default)

    /**
     * An absent flag shows its entry; only admin rights default to off.
     */
    fun canShowAppStats() = flag("CAN_SHOW_APP_STATS", true)
    fun canCreateTeam() = flag("CAN_CREATE_TEAM", true)
    fun canCreateMatch() = flag("CAN_CREATE_MATCH", true)
    fun canCreateTournament() = flag("CAN_CREATE_TOURNAMENT", true)
    fun canAddPlayer() = flag("CAN_ADD_PLAYER", true)
    fun showAppVideos() = flag("SHOW_APP_VIDEOS", true)
    fun showAppGallery() = flag("SHOW_APP_GALLERY", true)
    fun showAboutUs() = flag("SHOW_ABOUT_US", true)
    fun showAboutOrganizer() = flag("SHOW_ABOUT_ORGANIZER", true)
    fun canShowBottomMenuPlusButton() = flag("SHOW_BOTTOM_MENU_PLUS", true)
    fun canShowBottomMenuNearByMe() = flag("SHOW_BOTTOM_MENU_NEAR_ME", true)
    fun getIsAppAdmin() = flag("IS_APP_ADMIN", false)
}
