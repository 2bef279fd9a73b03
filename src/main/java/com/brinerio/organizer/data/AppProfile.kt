package com.brinerio.organizer.data

import com.brinerio.cricdost.models.User

/**
 * ADDRESS and the two user lists have defaults; every other field must be passed.
 */
data class AppProfile(
    val IMAGE_URL: String,
    val USER_ID: Int,
    val ADDRESS: String = "",
    val FOLLOWING: String,
    val FOLLOWERS: String,
    val APP_PLAYERS:String,
    val APP_TEAMS:String,
    val APP_TOURNAMENTS:String,
    val FULL_NAME: String,
    val IS_FOLLOW: Boolean,
    val FOLLOWERS_LIST: List<User>? = null,
    val FOLLOWING_LIST: List<User>? = null
)
