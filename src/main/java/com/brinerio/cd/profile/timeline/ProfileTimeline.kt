/*
 * Gson-mapped model of a profile's match timeline, holding a list of matches that each carry
 * batting and bowling figures, with property names matching the JSON keys unless @SerializedName
 * renames them.
 */
package com.brinerio.cd.profile.timeline

import com.google.gson.annotations.SerializedName

data class ProfileTimeline(
    val TIME_LINE: List<MyMatch> = ArrayList()
) {
    /**
     * One timeline entry; PLAYED_AGAINST is read from the JSON key PLAYED_AGAINTS, and it and
     * SERIES are the only nullable fields.
     */
    data class MyMatch(
        val DATE: String,
        val TIME: String,
        val MATCH_DATE_TIME_UTC: Long,
        val TIMELINE_DATE: String,
        val CREATED_DATE: String,
        val ADDRESS: String,
        val RESULT: String,
        @SerializedName("PLAYED_AGAINTS")
        val PLAYED_AGAINST: String? = "",
        val TEAM_NAME: String,
        val BATTING: BattingData,
        val BOWLING: BowlingData,
        val MATCH_TYPE: String,
        val MATCH_CODE: String,
        val SERIES: String? = ""
    ) {
        /**
         * Counts are held as strings; the 6s and 4s keys need renaming because Kotlin identifiers
         * cannot start with a digit.
         */
        data class BattingData(
            val RUNS: String,
            val BALLS: String,
            @SerializedName("6s")
            val _6S: String,
            @SerializedName("4s")
            val _4S: String,
            val HOW_OUT: String,
            val OUT_TEXT: String
        )

        data class BowlingData(
            val RUNS: String,
            val BALLS: String,
            val WICKETS: String,
            val OVERS: String,
            val WIDE: String,
            val NO_BALL: String,
            val MAIDEN: String
        )
    }
}
