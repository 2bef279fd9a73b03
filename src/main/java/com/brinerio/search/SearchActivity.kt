package com.brinerio.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R

/**
 * Search for matches, tournaments, teams or players. Callers pass the String extra "type" (match,
 * tournament, team_search or player) and, for players, the Boolean extra "isMultiSelect"; a player
 * search answers with the chosen users under "selected_player". For now a plain screen with its
 * title: it holds only what its callers need.
 */
class SearchActivity : AppCompatActivity() {

    /** What is searched for, from the String extra type. */
    var type = ""
        private set

    /** Whether several players may be chosen, from the Boolean extra isMultiSelect. */
    var isMultiSelect = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.search_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        type = intent.getStringExtra("type") ?: ""
        isMultiSelect = intent.getBooleanExtra("isMultiSelect", false)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
