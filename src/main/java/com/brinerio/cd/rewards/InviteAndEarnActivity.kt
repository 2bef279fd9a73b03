package com.brinerio.cd.rewards

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R

/**
 * The invite-and-earn page, opened from the drawer and the wallet. For now it shows only its
 * title and text; the rewards list (RewardsData, reward_card) is not part of it yet.
 */
class InviteAndEarnActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_and_earn)
        supportActionBar?.title = getString(R.string.invite_and_earn)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
