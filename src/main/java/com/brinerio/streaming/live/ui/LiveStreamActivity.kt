package com.brinerio.streaming.live.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R

/**
 * The live stream page of a match (extra "match_id", Int). Live video is not rebuilt here: the
 * page names the match and says the stream cannot be played.
 */
class LiveStreamActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_stream)
        supportActionBar?.title = getString(R.string.live_stream)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val matchId = intent.getIntExtra("match_id", 0)
        findViewById<TextView>(R.id.txt_stream_status).text =
            getString(R.string.stream_unavailable, matchId)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
