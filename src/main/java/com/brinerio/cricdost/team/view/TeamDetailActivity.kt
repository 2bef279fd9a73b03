/*
 * Loads one team by TEAM_ID and fills the shared detail layout with its name, place, logo, players
 * and matches. Both server calls go through call(), which records the action in viewModel.apiType.
 * The single observer reads apiType to tell a details reply, which is shown, from a join reply,
 * which toasts and reloads the details. showRows, also used by the tournament page, draws each
 * list as tappable text rows.
 */
package com.brinerio.cricdost.team.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * A team's page (Team/get-team-details): its name, place and logo, its players and its matches (a tap
 * opens the match). A player not in the team can ask to join it (Team/join-team-request). Callers pass
 * the team's id as the Int extra "TEAM_ID".
 */
class TeamDetailActivity : AppCompatActivity() {

    /** The team shown, from the Int extra TEAM_ID (0 when absent). */
    var teamId = 0
        private set

    private val viewModel: CommonViewModel by viewModels { CommonViewModelProviderFactory(application, AppRepository()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cricket_detail)
        setTitle(R.string.team_details_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        teamId = intent.getIntExtra("TEAM_ID", 0)
        val join = findViewById<TextView>(R.id.detail_action)
        join.setText(R.string.team_join)
        join.setOnClickListener { call("join-team-request") }
        viewModel.xscResponse.observe(this) { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Success -> if (viewModel.apiType == "get-team-details") {
                    show(response.data!!.getAsJsonObject("XSCData"))
                } else {
                    Utils.showToast(this, getString(R.string.team_join_requested))
                    call("get-team-details")
                }
                is Resource.Error -> Utils.showToast(this, response.message)
                else -> {}
            }
        }
        call("get-team-details")
    }

    private fun call(actionType: String) {
        // apiType must be set before the call starts, because the observer reads it when the reply
        // arrives to decide which reply it is.
        viewModel.apiType = actionType
        val subAction = JSONObject().put("DEVICE_KEY", viewModel.deviceKey).put("TEAM_ID", teamId)
        viewModel.makeApiCall(mapOf("mod" to "Team", "actionType" to actionType, "subAction" to subAction.toString()), -1)
    }

    /**
     * Expects XSCData to carry TEAM_NAME, LOCATION, IMAGE_URL, IS_MEMBER, IS_REQUESTED, PLAYERS
     * and MATCHES, since each is read without a presence check.
     */
    private fun show(team: JsonObject) {
        findViewById<TextView>(R.id.detail_name).text = team["TEAM_NAME"].asString
        findViewById<TextView>(R.id.detail_info).text = team["LOCATION"].asString
        Utils.loadImage(findViewById<ImageView>(R.id.detail_image), team["IMAGE_URL"].asString, R.drawable.ic_def_team)
        findViewById<View>(R.id.detail_action).visibility =
            if (team["IS_MEMBER"].asBoolean || team["IS_REQUESTED"].asBoolean) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.detail_first_title).setText(R.string.team_players)
        // Player rows get an empty tap handler, so tapping a player does nothing.
        findViewById<LinearLayout>(R.id.detail_first_list).showRows(team["PLAYERS"].asJsonArray.map { it.asJsonObject["FULL_NAME"].asString }) {}
        findViewById<TextView>(R.id.detail_second_title).setText(R.string.team_matches)
        val matches = team["MATCHES"].asJsonArray.map { it.asJsonObject["MATCH_DETAILS"].asJsonObject }
        // Each match row reads name · status, so a match named Final whose status is Live reads
        // "Final · Live". A tap on row i opens matches[i] by its MATCH_ID.
        findViewById<LinearLayout>(R.id.detail_second_list).showRows(matches.map { it["MATCH_NAME"].asString + " · " + it["STATUS"].asString }) {
            Utils.openMatchDetails(this, matches[it]["MATCH_ID"].asInt, "")
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

/** Shows one row of text per item; a tap on a row reports its index. */
fun LinearLayout.showRows(rows: List<String>, onTap: (Int) -> Unit) {
    // Clears earlier rows first, so calling this again after a reload replaces the list instead of
    // appending to it.
    removeAllViews()
    rows.forEachIndexed { index, text ->
        addView(TextView(context).apply {
            this.text = text
            setPadding(0, 16, 0, 16)
            // Each listener captures its own index, so a tap reports the position in rows, which
            // callers use to index their parallel list.
            setOnClickListener { onTap(index) }
        })
    }
}
