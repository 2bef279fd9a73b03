package com.brinerio.cricdost.tournament.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R

/**
 * The create-tournament screen, opened from the dashboard's drawer. For now a plain screen with
 * its title: it holds only what its callers need.
 */
class CreateTournamentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.create_tournament_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
