/*
 * Hosts a navigation graph under a toolbar with an up arrow, and passes the launching Intent's
 * extras, such as PAGE_TYPE, to the graph as its start arguments.
 */
package com.brinerio.cd.dashboard.cric360

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.brinerio.cd.R
import com.brinerio.cd.databinding.ActivityCric360DetailsBinding

class CricDetailsActivity : AppCompatActivity()  {

    private var _binding: ActivityCric360DetailsBinding? = null
    private val binding get() = _binding!!
    private lateinit var navController: NavController
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCric360DetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        val bundle = intent.extras
        // Passing the extras bundle to setGraph is what delivers PAGE_TYPE to the start
        // destination as its arguments.
        navController = findNavController(R.id.nav_host_activity_cric)
        navController.setGraph(R.navigation.cric360_nav_graph, bundle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and is handled as a back press.
        if (item.getItemId() === android.R.id.home) {
            onBackPressed()
            return true
        }
        super.onOptionsItemSelected(item)
        return false
    }

}
