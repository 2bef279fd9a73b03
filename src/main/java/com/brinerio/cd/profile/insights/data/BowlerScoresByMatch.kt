/*
 * Holds one match's bowling row, all text except the UTC timestamp. ECONOMOY may be null.
 */
package com.brinerio.cd.profile.insights.data

data class BowlerScoresByMatch(
    var serialNumber: Int = 0,
    val DATE: String,
    val ECONOMOY: String?,
    val INNINGS: String,
    val MATCH_DATE_TIME_UTC: Long,
    val MATCH_ID: String,
    val OVER_STRING: String,
    val TOTAL_OVERS: String
)
