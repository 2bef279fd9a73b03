/*
 * AutoCompleteTextView runs getFilter on each change. This filter returns the whole list, so the
 * server's matches always show as they came.
 */
package com.brinerio.match.create.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * Suggestions of an AutoCompleteTextView: the city names the server matched to the typed text.
 * The server has already filtered them, so the filter keeps every name.
 */
class CityListAdapter(
    context: Context,
    layoutRes: Int,
    private val cities: List<String>
) : ArrayAdapter<String>(context, layoutRes, cities) {

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            results.values = cities
            results.count = cities.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // publishResults ignores results.values, as the adapter already holds cities; a
            // non-empty list refreshes the dropdown and an empty one invalidates it.
            if (results != null && results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getFilter(): Filter = filter
}
