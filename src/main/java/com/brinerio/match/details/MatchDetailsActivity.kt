/*
 * Hosts a match's details. On first creation it puts an OversFragment for the intent's MATCH_ID (0
 * when the extra is absent) into R.id.container. On every creation it stamps
 * MatchCommonVM.lastUpdateTime with the current time.
 */
package com.brinerio.match.details

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.match.R
import com.brinerio.match.details.viewmodel.MatchCommonVM

/**
 * A match's details page, opened with the Int extra MATCH_ID: it shows the match's overs and tells them, through
 * the activity's MatchCommonVM, when to load.
 */
class MatchDetailsActivity : AppCompatActivity() {

    private val matchCommonVM: MatchCommonVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_match_details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After a recreation the fragment manager restores the fragment itself, so replacing it
        // again would discard the restored one and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, OversFragment.newInstance(intent.getIntExtra("MATCH_ID", 0)))
                .commit()
        }
        // commit only schedules the transaction. The value waits in the activity-scoped view
        // model, so the fragment still receives it when it starts observing.
        matchCommonVM.lastUpdateTime.value = System.currentTimeMillis()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
