/*
 * Turns one notification JSON object into typed fields for display and navigation. All parsing
 * happens once, in the init block, and each key is read only when present, so absent keys leave
 * the declared defaults: empty strings, zero and false. Most properties have private setters. A
 * few, such as isRead, timeStamp, matchId, teamId and userId, stay publicly writable, so callers
 * can change them after parsing.
 */
package com.brinerio.cd.notification

import android.util.Log

import org.json.JSONObject

class NotificationModel(jsonObject: JSONObject) {
    var notifyCategory: String = ""
        private set
    var title: String = ""
        private set
    var msg: String = ""
        private set
    private var body: String = ""
    var imageUrl: String = ""
        private set
    private var bigPicture: String = ""
    var time: String = ""
        private set
    var type: String = ""
        private set
    var listType: String = ""
        private set
    var postId: String =""
    var postUserID: String=""
        private set
    private var extraJsonData : JSONObject? = null
    var id: Int=0
        private set
    private var refId: Int=0
    var streamId: Int=0
        private set
    private var initiatedBy: Int=0
    var timeStamp: Long = 0L
    var isRead: Boolean=false
    var notificationMatchId: Int=0
        private set
    var matchId: Int = 0
    var notificationTournamentId: Int=0
        private set
    var tournamentId: Int = 0
    var userId: Int=0
    var playerId: Int=0
        private set
    var notificationTeamId: Int=0
        private set
    var teamId: Int = 0
    var matchTeamId: Int = 0
    var teamPlayerId: Int = 0
    var tournCancelled: Boolean=false
        private set
    var matchTeamPlayerId: Int=0
        private set
    var meetingId: Int=0
        private set

    /**
     * The stored UTC value is taken as seconds and scaled to milliseconds. For example, a stored
     * 60 yields 60000. The multiplication is done in Long.
     */
    val notificationTimeStamp: Long
        get() = timeStamp * 1000
    var autoCancel: Boolean = false
        get() {
                if(type == "MATCH_ALERT"||type == "PRE_MATCH_ALERT") {
                    autoCancel =true
            }
            return true
        }


    init {
        // A single failed read stops parsing. For example, a key that is present but whose value
        // cannot be converted to an int throws, and every later key is skipped. Fields assigned
        // before the failure keep their values and the rest keep their defaults. The error is only
        // logged, so construction itself never throws from parsing.
        try {
            if (jsonObject.has("NOTIFICATION_LIST_ID")) id = jsonObject.getInt("NOTIFICATION_LIST_ID")
            if (jsonObject.has("TITLE")) title = jsonObject.getString("TITLE")
            if (jsonObject.has("MESSAGE")) msg = jsonObject.getString("MESSAGE")
            if (jsonObject.has("body")) body = jsonObject.getString("body")
            // TYPE is also read into type further down, so listType and type always hold the same
            // string.
            if (jsonObject.has("TYPE")) listType = jsonObject.getString("TYPE")
            if (jsonObject.has("REFERENCE_ID")) refId = jsonObject.getInt("REFERENCE_ID")
            if (jsonObject.has("NOTIFICATION_TYPE")) notifyCategory = jsonObject.getString("NOTIFICATION_TYPE")
            if (jsonObject.has("POST_ID")) postId = jsonObject.getString("POST_ID")
            // STREAMING_ID takes precedence. STREAM_ID is consulted only when STREAMING_ID is
            // absent.
            if (jsonObject.has("STREAMING_ID")) streamId = jsonObject.getInt("STREAMING_ID") else if (jsonObject.has("STREAM_ID")) streamId = jsonObject.getInt("STREAM_ID")
            if (jsonObject.has("INITIATED_BY")) initiatedBy = jsonObject.getInt("INITIATED_BY")
            if (jsonObject.has("IMAGE_URL")) imageUrl = jsonObject.getString("IMAGE_URL")
            body = msg
            if (jsonObject.has("picture_url")) bigPicture = jsonObject.getString("picture_url")
            if (jsonObject.has("TYPE")) type = jsonObject.getString("TYPE")
            if (jsonObject.has("UPDATED_DATE")) time = jsonObject.getString("UPDATED_DATE")
            // Kept exactly as received. notificationTimeStamp derives the millisecond form from
            // it.
            if (jsonObject.has("NOTIFICATION_DATE_TIME_UTC")) timeStamp =
                jsonObject.getLong("NOTIFICATION_DATE_TIME_UTC")
            if (jsonObject.has("IS_READ")) isRead = jsonObject.getBoolean("IS_READ")
            if (jsonObject.has("INITIATED_BY")) initiatedBy = jsonObject.getInt("INITIATED_BY")
            // The same id goes into two fields. notificationMatchId cannot be changed from
            // outside, while matchId can be overwritten by callers without losing the parsed
            // value.
            if (jsonObject.has("MATCH_ID")) {
                notificationMatchId = jsonObject.getInt("MATCH_ID")
                matchId = jsonObject.getInt("MATCH_ID")
            }
            // Only notificationTournamentId is filled here. tournamentId stays 0 unless a caller
            // sets it.
            if (jsonObject.has("TOURNAMENT_ID")) notificationTournamentId=jsonObject.getInt("TOURNAMENT_ID")
            // USER_ID is read both as an int and as text. org.json getString returns the textual
            // form of a numeric value, so 42 becomes "42" in postUserID.
            if (jsonObject.has("USER_ID")) {
                userId=jsonObject.getInt("USER_ID")
                playerId = jsonObject.getInt("USER_ID")
                postUserID = jsonObject.getString("USER_ID")
            }
            // As with MATCH_ID, the parsed value goes into a read-only copy and a writable copy.
            if (jsonObject.has("TEAM_ID")) {
                notificationTeamId = jsonObject.getInt("TEAM_ID")
                teamId = jsonObject.getInt("TEAM_ID")
            }
            if (jsonObject.has("MATCH_TEAM_ID")) {
                matchTeamId = jsonObject.getInt("MATCH_TEAM_ID")
            }
            if (jsonObject.has("TEAM_PLAYER_ID")) {
                teamPlayerId = jsonObject.getInt("TEAM_PLAYER_ID")
            }
            if (jsonObject.has("TOURNAMENT_CANCELED")) {
                tournCancelled = jsonObject.getBoolean("TOURNAMENT_CANCELED")
            }
            if (jsonObject.has("MATCH_TEAM_PLAYER_ID")){
                matchTeamPlayerId = jsonObject.getInt("MATCH_TEAM_PLAYER_ID")
            }
            if (jsonObject.has("meeting_id")){
                meetingId = jsonObject.getInt("meeting_id")
            }
        } catch (e: Exception) {
            Log.e("excep", "notification model " + e.message)
        }
    }
}
