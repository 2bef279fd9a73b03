/*
 * Holds shared notification constants: string names for request and alert types, accept and
 * decline actions, and match selection and exit events, plus integer page-type codes.
 */
package com.brinerio.cd.notification

object NotifyConsts{
    const val ACCEPT = "ACCEPT"
    const val DECLINE = "DECLINE"
    const val TYPE_PLAYER_TO_TEAM = "PLAYER_TEAM_REQUEST"
    const val TYPE_TEAM_TO_PLAYER = "TEAM_PLAYER_REQUEST"
    const val TYPE_PRE_MATCH_ALERT = "PRE_MATCH_ALERT"
    const val TYPE_MATCH_START_ALERT = "MATCH_ALERT"
    const val TYPE_PLAYER_TO_MATCH = "MATCH_JOIN_TEAM"
    const val MATCH_PLAYER_SELECTED = "MATCH_PLAYER_JOINED"
    const val MATCH_TEAM_SELECTED = "MATCH_TEAM_SELECTED"
    /**
     * Page-type codes are plain Ints, unlike the String type names above.
     */
    const val PAGE_TYPE_OPEN_PLAYER_POPUP = 123
    const val PAGE_TYPE_OPEN_TEAM_POPUP = 124
    const val PAGE_TYPE_OPEN_MATCH_POPUP = 125
    const val PAGE_TYPE_OPEN_SCORE_POPUP = 127
    const val FULLSCORECARD = 130
    const val EXIT_FROM_TEAM = "EXIT_FROM_TEAM"
    const val EXIT_FROM_MATCH = "EXIT_FROM_MATCH"


}
