package com.brinerio.cricdost.models

import com.google.gson.annotations.SerializedName

/**
 * A user as the server sends it (the XSCData of user-verification, login and signup).
 */
data class User(
    @SerializedName("USER_ID") val userId: String = "",
    @SerializedName("PLAYER_ID") val playerId: String = "",
    @SerializedName("DEVICE_KEY") val deviceKey: String = "",
    @SerializedName("FULL_NAME") val fullname: String = "",
    @SerializedName("MOBILE_NUMBER") val mobileNumber: String = "",
    @SerializedName("SKILLS") val skills: String = "",
    @SerializedName("IMAGE_URL") val userDp: String = "",
    @SerializedName("IS_PREMIUM_USER") val isPremiumUser: Boolean = false
)
