/*
 * Shows the score of one match. onCreate first registers an observer on the view model's replies,
 * then asks the backend for the match's overs using the id from the intent. A Success fills
 * txt_match with one line per team, an Error shows a toast, and the up arrow closes the page.
 */
package com.brinerio.streaming.live.ui

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import org.json.JSONObject

/**
 * STAND-IN for the live stream page of a match (extra "match_id", Int): live video is not rebuilt here.
 * The page shows the match's teams and score (Match/get-match-overs) and says the video can't be played.
 */
class LiveStreamActivity : AppCompatActivity() {

    private val viewModel: CommonViewModel by viewModels {
        CommonViewModelProviderFactory(application, AppRepository())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_stream)
        supportActionBar?.title = getString(R.string.live_stream)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An Error that has no message shows nothing, and any other content is ignored.
        viewModel.xscResponse.observe(this) { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Success -> {
                    // Reads XSCData.MATCH_DETAILS; a reply without these objects, or without a
                    // team field used below, throws.
                    val match = response.data!!.getAsJsonObject("XSCData").getAsJsonObject("MATCH_DETAILS")
                    // Builds two lines, TEAM_A first and then TEAM_B, each from the stream_score
                    // string filled with name, runs, wickets and overs.
                    findViewById<TextView>(R.id.txt_match).text = listOf("TEAM_A", "TEAM_B").joinToString("\n") {
                        val team = match.getAsJsonObject(it)
                        getString(R.string.stream_score, team["TEAM_NAME"].asString, team["RUNS"].asString,
                            team["WICKETS"].asString, team["OVERS"].asString)
                    }
                }
                is Resource.Error -> response.message?.let { Utils.showToast(this, it) }
                else -> {}
            }
        }
        // A missing match_id extra sends MATCH_ID 0.
        val sub = JSONObject().put("DEVICE_KEY", viewModel.getDeviceKey())
            .put("MATCH_ID", intent.getIntExtra("match_id", 0))
        viewModel.makeApiCall(mapOf("mod" to "Match", "actionType" to "get-match-overs", "subAction" to sub.toString()), -1)
    }

    /**
     * Up finishes the activity rather than navigating to a parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
