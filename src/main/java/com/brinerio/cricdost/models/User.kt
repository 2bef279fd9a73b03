/*
 * Carries one user's profile and stats between screens. writeToParcel turns the whole object into
 * Gson JSON text, and CREATOR parses that text back, so the @SerializedName keys shape both the
 * server reply and the parcel. Every constructor parameter has a default, so Kotlin gives the
 * class a no-argument constructor, and a key absent from the JSON keeps its default value.
 */
package com.brinerio.cricdost.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A user as the server sends it (the XSCData of user-verification, login and signup). It travels between
 * screens as its JSON text.
 */
data class User(
    @SerializedName("USER_ID") val userId: String = "",
    @SerializedName("PLAYER_ID") val playerId: String = "",
    @SerializedName("DEVICE_KEY") val deviceKey: String = "",
    @SerializedName("FULL_NAME") val fullname: String = "",
    @SerializedName("MOBILE_NUMBER") val mobileNumber: String = "",
    @SerializedName("SKILLS") val skills: String = "",
    @SerializedName("IMAGE_URL") val userDp: String = "",
    @SerializedName("IS_PREMIUM_USER") val isPremiumUser: Boolean = false,
    @SerializedName("AGE") val userAge: Int = 0,
    @SerializedName("DOB") val dob: String = "",
    @SerializedName("GENDER") val gender: String = "",
    @SerializedName("ADDRESS") val location: String = "",
    @SerializedName("LATITUDE") val latitude: Double = 0.0,
    @SerializedName("LONGITUDE") val longitude: Double = 0.0,
    @SerializedName("FOLLOWERS_COUNT") val followersCount: Int = 0,
    @SerializedName("FOLLOWING_COUNT") val followingCount: Int = 0,
    @SerializedName("MATCHES_PLAYED") val matchesPlayed: Int = 0,
    @SerializedName("RUNS_SCORED") val runsScored: Int = 0,
    @SerializedName("WICKETS_TAKEN") val wktsTaken: Int = 0,
    @SerializedName("HIGH_SCORE_WITH_STATUS") val highScoreWithStatus: String = "",
    @SerializedName("WALLET_CREDIT") val walletCredit: String = "0",
    @SerializedName("REQUEST_COUNT") val requestCount: Int = 0,
    @SerializedName("RATING") var avgRating: Float = 0f,
    @SerializedName("MY_RATING") var MY_RATING: Int = 0,
    @SerializedName("CAN_FOLLOW") var canFollow: Boolean = true,
    @SerializedName("CAN_BLOCK") var canBlock: Boolean = true
) : Parcelable {
    /** The age as shown after the name; the same value as userAge. */
    val age: Int get() = userAge

    /** The player's average rating; a rating update changes avgRating, so this follows it. */
    val rating: Float get() = avgRating

    // No file descriptors travel in the parcel, only one string, so this returns 0.
    override fun describeContents() = 0

    // The parcel holds only this JSON string, with the var fields such as avgRating and canFollow
    // at their current values; flags are ignored.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    // The companion is named CREATOR so that Android finds the static CREATOR field it needs to
    // rebuild a User from a parcel.
    companion object CREATOR : Parcelable.Creator<User> {
        // Reads the one string that writeToParcel wrote and parses it back into a new User.
        override fun createFromParcel(source: Parcel): User = Gson().fromJson(source.readString(), User::class.java)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
