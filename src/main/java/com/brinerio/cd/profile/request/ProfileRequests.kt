package com.brinerio.cd.profile.request

/**
 * The XSCData of the requests call: the requests the user received.
 */
data class ProfileRequests(
    val RECEIVED: List<MyRequests> = ArrayList()
) {
    /**
     * One received request: a player (USER_ID, FULL_NAME, IMAGE_URL) asks to join the user's team, made at
     * CREATED_DATE_UTC (seconds); TEAM_PLAYER_ID answers it.
     */
    data class MyRequests(
        val TEAM_PLAYER_ID: Int = 0,
        val USER_ID: String = "",
        val FULL_NAME: String = "",
        val IMAGE_URL: String = "",
        val TEAM_ID: Int = 0,
        val TEAM_NAME: String = "",
        val TEAM_LOGO: String = "",
        val CREATED_DATE_UTC: Long = 0
    )
}
