package com.brinerio.cricdost.team.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R

/**
 * A team's details. Callers pass the team's id as the Int extra "TEAM_ID". For now a plain screen
 * with its title: it holds only what its callers need.
 */
class TeamDetailActivity : AppCompatActivity() {

    /** The team shown, from the Int extra TEAM_ID (0 when absent). */
    var teamId = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.team_details_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        teamId = intent.getIntExtra("TEAM_ID", 0)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
