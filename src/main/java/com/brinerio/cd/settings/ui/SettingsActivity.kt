/*
 * Puts SettingsFragment in the container on first creation, and implements OnSettingsInteraction
 * so that this fragment can ask for the privacy page.
 */
package com.brinerio.cd.settings.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.brinerio.cd.databinding.ActivitySettingsBinding
import com.brinerio.cd.settings.OnSettingsInteraction

/**
 * Hosts the settings list and, on top of it, the privacy page. Sign-out in the list sets
 * RESULT_OK, which tells the dashboard to close.
 */
class SettingsActivity : AppCompatActivity(), OnSettingsInteraction {

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After a re-creation the fragment manager restores the pages itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, SettingsFragment.newInstance(), "Settings")
                .commit()
        }
    }

    override fun openPrivacySettings() {
        // The privacy page replaces the list rather than being added over it, and the swap goes on
        // the back stack. Back, including the privacy page's back arrow, therefore brings the
        // settings list back.
        supportFragmentManager.beginTransaction().apply {
            replace(binding.container.id, SettingsPrivacyFragment(), "Privacy")
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            addToBackStack("Privacy")
            commit()
        }
    }
}
