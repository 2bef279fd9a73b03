/*
 * Defaults let a match parse with missing fields; its fields nest under MATCH_DETAILS, as the
 * server lists them.
 */
package com.brinerio.cricdost.models

/**
 * A match as the server lists it.
 */
data class MatchModel(val MATCH_DETAILS: MatchDetails = MatchDetails()) {
    data class MatchDetails(
        val MATCH_ID: Int = 0,
        val MATCH_NAME: String = "",
        val STATUS: String = ""
    )
}
