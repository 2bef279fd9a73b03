/*
 * Holds one match's batting row, all text except the UTC timestamp. serialNumber is mutable,
 * default 0.
 */
package com.brinerio.cd.profile.insights.data

data class BatsmanScoresByMatch(
    var serialNumber: Int = 0,
    val DATE: String,
    val INNINGS: String,
    val MATCH_DATE_TIME_UTC: Long,
    val MATCH_ID: String,
    val OUT_STATUS: String,
    val OUT_TYPE: String,
    val OVERS: String,
    val SCORES: String
)
