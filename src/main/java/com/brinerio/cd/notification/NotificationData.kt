/*
 * Holds one notification, with server fields in the constructor and client-side state in body
 * properties. Body properties sit outside the primary constructor, so equals, hashCode, copy and
 * toString ignore them, and two notifications with equal fields compare equal whatever their
 * state.
 */
package com.brinerio.cd.notification

import org.json.JSONObject

data class NotificationData(
    val NOTIFICATION_LIST_ID: Int,
    val TITLE: String,
    val MESSAGE: String,
    val TYPE: String,
    val REFERENCE_ID: String,
    val NOTIFICATION_TYPE: String,
    val POST_ID: String,
    val STREAMING_ID: String,
    val STREAM_ID: String,
    val INITIATED_BY: Int,
    val IMAGE_URL: String,
    val picture_url: String,
    val UPDATED_DATE: String,
    val NOTIFICATION_DATE_TIME_UTC: Long,
    val IS_READ: Boolean,
    val MATCH_ID: Int,
    val TOURNAMENT_ID: Int,
    val USER_ID: Int,
    val TEAM_ID: Int,
    val MATCH_TEAM_ID: Int,
    val TEAM_PLAYER_ID: Int,
    val TOURNAMENT_CANCELED: Boolean,
    val MATCH_TEAM_PLAYER_ID: Int,
    val meeting_id: Int,
) {
    var time = ""
        private set
    var type = ""
        private set

    // Alert types mark the stored flag, but the getter always reports true.
    var autoCancel = false
        get() {
            // Checks the body property type, not the constructor's TYPE; type starts empty and has
            // a private setter.
            if (type == "MATCH_ALERT" || type == "PRE_MATCH_ALERT") {
                field = true
            }
            return true
        }
    var listType = ""
        private set
    var postId = ""
    var postUserID = ""
        private set
    private var refId = 0
    var streamId = 0
        private set
    var userId = 0
    var teamId = 0
    var matchId = 0
    var playerId = 0
        private set
    var tournamentId = 0
    private var initiatedBy = 0
    var timeStamp: Long = 0
    private var extraJsonData: JSONObject? = null

    /**
     * These ids are separate from teamId, matchId and tournamentId, and only code inside the class
     * can set them.
     */
    var notificationTeamId = 0
        private set
    var notificationMatchId = 0
        private set
    var notificationTournamentId = 0
        private set
    var matchTeamId = 0

    // Timestamp converted from seconds to milliseconds.
    val notificationTimeStamp: Long
        get() = timeStamp * 1000

}
