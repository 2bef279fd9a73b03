/*
 * Reads one tournament's fields from a JSONObject at construction. optString and optInt give an
 * empty string or 0 for a missing key, so an absent field never throws. Only startDate turns that
 * empty string into null.
 */
package com.brinerio.cricdost.models

import org.json.JSONObject

/**
 * A tournament, read from the server's JSON.
 */
class Tournament(json: JSONObject) {
    val id: String = json.optString("TOURNAMENT_ID")
    val name: String = json.optString("TOURNAMENT_NAME")
    val code: String = json.optString("TOURNAMENT_CODE")
    val status: String = json.optString("STATUS")
    val location: String = json.optString("LOCATION")
    val logo: String = json.optString("IMAGE_URL")
    val startDate: String? = json.optString("START_DATE").ifEmpty { null }
    val teamCount: Int = json.optInt("TEAM_COUNT")
    val overCount: Int = json.optInt("OVER_COUNT")
}
