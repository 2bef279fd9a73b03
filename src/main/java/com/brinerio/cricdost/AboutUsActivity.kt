/*
 * Fills the About page: the version line comes straight from BuildConfig, the about text from
 * PrefUtils once a coroutine has read it, and the Up arrow closes the page.
 */
package com.brinerio.cricdost

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brinerio.cd.BuildConfig
import com.brinerio.cd.R
import com.brinerio.cricdost.utils.PrefUtils
import kotlinx.coroutines.launch

/**
 * The drawer's About page: the app's name and version, and the about text that Remote Config hands
 * the app (about_cd).
 */
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        supportActionBar?.title = getString(R.string.about_us)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.txt_version).text =
            getString(R.string.version_format, BuildConfig.VERSION_NAME)
        // lifecycleScope ends this coroutine when the activity is destroyed.
        lifecycleScope.launch { findViewById<TextView>(R.id.txt_about).text = PrefUtils.getAboutCd("") }
    }

    /**
     * Finishing returns to the screen beneath rather than to a parent named in the manifest.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
