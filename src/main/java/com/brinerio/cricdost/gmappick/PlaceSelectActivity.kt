/*
 * Searches places by the typed name and returns the one the user taps. Every edit to the search
 * field calls search with the trimmed text. search asks the shared geocoder from UtilLocation for
 * up to ten matches: through the listener form on API 33 and above, or through the blocking form
 * on an IO coroutine below that. Both paths end in show, which drops answers for text no longer in
 * the field and installs a new PlaceAdapter. Tapping a row calls pick, which fills the result
 * Intent and finishes.
 */
package com.brinerio.cricdost.gmappick

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.gmappick.databinding.ActivityPlaceSelectBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks a place and returns it with RESULT_OK and the extras DATA (the address text), LAT, LNG
 * (Double) and CITY (optional). Places are found by name with the device's geocoder; the map is
 * not drawn here.
 */
class PlaceSelectActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPlaceSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaceSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        binding.recyclerPlace.layoutManager = LinearLayoutManager(this)
        // Fires on every change, so several searches may be in flight at once; show keeps only the
        // answer that matches the current text.
        binding.atvPlaces.doAfterTextChanged { search(it.toString().trim()) }
    }

    private fun search(name: String) {
        val geocoder = UtilLocation.geocoder(this)
        if (name.isEmpty()) {
            // Empty text skips the geocoder and clears the list without showing the no-data view.
            show(name, emptyList())
        } else if (Build.VERSION.SDK_INT >= 33) {
            // Asks for at most ten matches; the listener may be called off the main thread, hence
            // the runOnUiThread before touching views.
            geocoder.getFromLocationName(name, 10, object : Geocoder.GeocodeListener {
                override fun onGeocode(found: MutableList<Address>) = runOnUiThread { show(name, found) }
                // A geocoder error is shown like an empty result, so the no-data view appears.
                override fun onError(message: String?) = runOnUiThread { show(name, emptyList()) }
            })
        } else lifecycleScope.launch {
            // The blocking lookup runs on IO, and show runs back on the main thread that
            // lifecycleScope dispatches to; the coroutine is cancelled with the activity.
            show(name, withContext(Dispatchers.IO) {
                try {
                    @Suppress("DEPRECATION")
                    geocoder.getFromLocationName(name, 10).orEmpty()
                } catch (e: Exception) {
                    // Any failure becomes an empty list, as on the listener path.
                    emptyList()
                }
            })
        }
    }

    private fun show(name: String, found: List<Address>) {
        // An answer for text that has changed since is dropped.
        if (binding.atvPlaces.text.toString().trim() != name) return
        // For example, text with zero matches shows the no-data view, while cleared text hides it
        // even though the list is empty too.
        binding.noData.visibility = if (found.isEmpty() && name.isNotEmpty()) View.VISIBLE else View.GONE
        // A fresh adapter replaces the old list rather than updating it.
        binding.recyclerPlace.adapter = PlaceAdapter(found)
    }

    private fun pick(place: Address) {
        // The first address line is used when present, else the feature name; CITY carries the
        // locality, which may be null.
        val data = Intent().putExtra("DATA", place.getAddressLine(0) ?: place.featureName)
            .putExtra("LAT", place.latitude).putExtra("LNG", place.longitude).putExtra("CITY", place.locality)
        setResult(RESULT_OK, data)
        finish()
    }

    private inner class PlaceAdapter(val places: List<Address>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The platform's simple_list_item_1 has a TextView as its root, which the cast below
            // relies on.
            val place = places[position]
            (holder.itemView as TextView).text = place.getAddressLine(0) ?: place.featureName
            // Captures this row's place, so a tap returns exactly the address the row shows.
            holder.itemView.setOnClickListener { pick(place) }
        }

        override fun getItemCount() = places.size
    }
}
