package com.brinerio.cricdost.tournament.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R

/**
 * A tournament's details. Callers pass the tournament's id as the String extra "TOURNAMENT_ID".
 * For now a plain screen with its title: it holds only what its callers need.
 */
class TournamentDetailActivity : AppCompatActivity() {

    /** The tournament shown, from the String extra TOURNAMENT_ID (empty when absent). */
    var tournamentId = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.tournament_details_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        tournamentId = intent.getStringExtra("TOURNAMENT_ID") ?: ""
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
