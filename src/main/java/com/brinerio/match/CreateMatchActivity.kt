package com.brinerio.match

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R

/**
 * The create-match screen, opened from the dashboard's drawer. For now a plain screen with its
 * title: it holds only what its callers need.
 */
class CreateMatchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.create_match_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
