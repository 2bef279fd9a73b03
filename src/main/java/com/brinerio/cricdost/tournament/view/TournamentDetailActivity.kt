/*
 * Fetches one tournament by TOURNAMENT_ID with a single Tournament/get-tournament-details call. It
 * fills the shared detail layout with the name, a multi-line info text, the logo and a list of
 * team rows. This is the screen's only request, so every success is treated as the details reply,
 * unlike the team page, which must check apiType.
 */
package com.brinerio.cricdost.tournament.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.view.showRows
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * A tournament's page (Tournament/get-tournament-details): its name, dates, place and logo, and its
 * teams (a tap opens the team). Callers pass the tournament's id as the String extra "TOURNAMENT_ID".
 */
class TournamentDetailActivity : AppCompatActivity() {

    /** The tournament shown, from the String extra TOURNAMENT_ID (empty when absent). */
    var tournamentId = ""
        private set

    private val viewModel: CommonViewModel by viewModels { CommonViewModelProviderFactory(application, AppRepository()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cricket_detail)
        setTitle(R.string.tournament_details_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra becomes the empty string, which is still sent as TOURNAMENT_ID.
        tournamentId = intent.getStringExtra("TOURNAMENT_ID") ?: ""
        viewModel.xscResponse.observe(this) { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Success -> show(response.data!!.getAsJsonObject("XSCData"))
                is Resource.Error -> Utils.showToast(this, response.message)
                else -> {}
            }
        }
        val subAction = JSONObject().put("DEVICE_KEY", viewModel.deviceKey).put("TOURNAMENT_ID", tournamentId)
        viewModel.makeApiCall(mapOf("mod" to "Tournament", "actionType" to "get-tournament-details", "subAction" to subAction.toString()), -1)
    }

    /**
     * Expects XSCData to carry every key read here, since each is read without a presence check.
     */
    private fun show(tournament: JsonObject) {
        findViewById<TextView>(R.id.detail_name).text = tournament["TOURNAMENT_NAME"].asString
        // Blank lines are dropped, so with an empty GROUND and a city X the text is the date line,
        // then X. The date line keeps its dash even when both dates are empty, so it is never
        // blank.
        findViewById<TextView>(R.id.detail_info).text = listOf(
            tournament["START_DATE"].asString + " – " + tournament["END_DATE"].asString,
            tournament["GROUND"].asString, tournament["CITY"].asString
        ).filter { it.isNotBlank() }.joinToString("\n")
        Utils.loadImage(findViewById<ImageView>(R.id.detail_image), tournament["IMAGE_URL"].asString, R.drawable.ic_def_tournament)
        findViewById<TextView>(R.id.detail_first_title).setText(R.string.tournament_teams)
        val teams = tournament["TEAMS"].asJsonArray.map { it.asJsonObject }
        // A tap on row i opens teams[i] by its TEAM_ID, since the rows and teams share their
        // order.
        findViewById<LinearLayout>(R.id.detail_first_list).showRows(teams.map { it["TEAM_NAME"].asString }) {
            Utils.openTeamDetails(this, teams[it]["TEAM_ID"].asInt)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
