/*
 * Two requests share one CommonViewModel stream: the team search on start fills both spinners, and
 * submit sends the picked team ids with the typed fields. apiType tells the observer which reply
 * it holds, so it must be set before each call.
 */
package com.brinerio.match

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.view.pickDate
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * The create-match screen, opened from the dashboard's drawer and create sheet: two teams (from all
 * teams, Search/team_search), ground, city, date and overs (Match/create-match). Another player's team
 * is invited; the match then shows under each player's matches.
 */
class CreateMatchActivity : AppCompatActivity() {

    private val viewModel: CommonViewModel by viewModels { CommonViewModelProviderFactory(application, AppRepository()) }
    /**
     * The last search result; index i here is item i in both spinners.
     */
    private var teams = listOf<JsonObject>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_match)
        setTitle(R.string.create_match_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val date = findViewById<TextView>(R.id.match_date)
        date.setOnClickListener { date.pickDate() }
        findViewById<TextView>(R.id.submit).setOnClickListener { submit() }
        // contentIfNotHandled keeps a recreated screen from showing the toast or finishing twice.
        // Any Success while apiType is not "teams" is taken as the match created, and Loading is
        // ignored.
        viewModel.xscResponse.observe(this) { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Success -> if (viewModel.apiType == "teams") showTeams(response.data!!.getAsJsonArray("XSCData")) else {
                    Utils.showToast(this, getString(R.string.match_created))
                    finish()
                }
                is Resource.Error -> Utils.showToast(this, response.message)
                else -> {}
            }
        }
        viewModel.apiType = "teams"
        call("Search", "team_search", JSONObject().put("SEARCH_KEY", ""))
    }

    private fun call(mod: String, actionType: String, subAction: JSONObject) {
        // Every request carries the device key the view model loaded, and -1 as the position,
        // since it is not about a list item.
        subAction.put("DEVICE_KEY", viewModel.deviceKey)
        viewModel.makeApiCall(mapOf("mod" to mod, "actionType" to actionType, "subAction" to subAction.toString()), -1)
    }

    private fun showTeams(found: com.google.gson.JsonArray) {
        teams = found.map { it.asJsonObject }
        for (id in listOf(R.id.team_a, R.id.team_b)) {
            findViewById<Spinner>(id).adapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, teams.map { it["TEAM_NAME"].asString })
        }
    }

    private fun submit() {
        // Before the teams arrive there is nothing to pick, so submit does nothing.
        if (teams.isEmpty()) return
        // Looks up the spinner's selected position in teams, so it relies on both having the same
        // order.
        val team = { id: Int -> teams[findViewById<Spinner>(id).selectedItemPosition]["TEAM_ID"].asInt }
        viewModel.apiType = "create"
        // Team ids go as numbers; ground, city, date and overs go as the text shown, so overs 20
        // is sent as "20".
        call("Match", "create-match", JSONObject().put("TEAM_A_ID", team(R.id.team_a)).put("TEAM_B_ID", team(R.id.team_b))
            .put("GROUND", findViewById<TextView>(R.id.ground_name).text.toString())
            .put("CITY", findViewById<TextView>(R.id.city_name).text.toString())
            .put("MATCH_DATE", findViewById<TextView>(R.id.match_date).text.toString())
            .put("OVERS", findViewById<TextView>(R.id.overs).text.toString()))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
