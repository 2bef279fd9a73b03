/*
 * Holds a match's decoded overs for the overs screen. MatchDetails carries both teams' score
 * strings and the result text, and OVER carries each over's deliveries. OversViewModel builds it
 * with Gson, and OversAdapter reads its Over items. INNING_BREAK is part of Over's data-class
 * equality, so setting it also decides whether OversAdapter sees an over as changed.
 */
package com.brinerio.match.data

/**
 * The XSCData of a match's overs: the score card of both teams with the result, and the overs,
 * newest first. Every field has a default, so Gson builds it through the no-argument constructor and
 * a missing key keeps its default.
 */
data class MatchOverData(
    val MATCH_DETAILS: MatchDetails = MatchDetails(),
    val OVER: List<Over> = emptyList()
) {
    data class MatchDetails(
        val TEAM_A: Team = Team(),
        val TEAM_B: Team = Team(),
        val RESULT: String = ""
    )

    /**
     * Runs, wickets and overs stay the server's strings, not numbers, so a team with no key sent
     * reads as "0".
     */
    data class Team(
        val TEAM_NAME: String = "",
        val RUNS: String = "0",
        val WICKETS: String = "0",
        val OVERS: String = "0",
        val IMAGE_URL: String = ""
    )

    /**
     * BALLS are the over's deliveries in order ("1", "4", "W", ...). INNING_BREAK is not sent by the
     * server: the overs screen sets it on the over where an innings ends.
     */
    data class Over(
        val OVER: Int = 0,
        val BALLS: List<String> = emptyList(),
        var INNING_BREAK: Boolean = false
    )
}
