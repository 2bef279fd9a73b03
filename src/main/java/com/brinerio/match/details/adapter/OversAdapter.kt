/*
 * Shows a list of MatchOverData.Over given through ListAdapter. ListAdapter diffs each new list
 * against the old one with DiffCallback and rebinds only the rows that differ.
 */
package com.brinerio.match.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.match.R
import com.brinerio.match.data.MatchOverData
import com.brinerio.match.databinding.RowOverBinding

/**
 * One row per over, newest first; an over that ends an innings shows the innings break above it.
 */
class OversAdapter : ListAdapter<MatchOverData.Over, OversAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(val binding: RowOverBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowOverBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row text comes from overs_over_number with the over number and its balls joined by
        // spaces. For example, over 12 with balls 1, 4, W passes 12 and "1 4 W".
        val item = getItem(position)
        with(holder.binding) {
            txtOver.text = root.context.getString(R.string.overs_over_number, item.OVER, item.BALLS.joinToString(" "))
            // GONE rather than INVISIBLE, so rows without a break take no space. It is set on
            // every bind because holders are reused.
            txtInningsBreak.visibility = if (item.INNING_BREAK) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<MatchOverData.Over>() {
            override fun areItemsTheSame(oldItem: MatchOverData.Over, newItem: MatchOverData.Over): Boolean {
                // Over numbers repeat in each innings, so an over has no identity of its own.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: MatchOverData.Over, newItem: MatchOverData.Over): Boolean {
                // Items are matched by full equality, so a changed over shows as a removal plus an
                // insertion rather than an update in place.
                return oldItem == newItem
            }
        }
    }
}
