package com.brinerio.cricdost.models

/**
 * A team as the server sends it.
 */
data class Team(
    val TEAM_ID: Int = 0,
    val TEAM_NAME: String = "",
    val IMAGE_URL: String = "",
    val LOCATION: String = ""
)
