/*
 * Binds yearly batting statistics to table rows, one row per submitted item. ListAdapter handles
 * the diffing, and each bind copies the item's fields straight into the row's text views.
 */
package com.brinerio.cd.profile.insights.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.databinding.StatsLayoutBinding
import com.brinerio.cd.profile.insights.data.BattingInsightData

class InsightStatsAdapter : ListAdapter<BattingInsightData.XscData.TotalForm.Stats.Data, InsightStatsAdapter.ViewHolder>(DiffCallback) {
    companion object {
        /**
         * Equality decides both identity and content, so any changed field makes DiffUtil replace
         * the row instead of rebinding it in place.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<BattingInsightData.XscData.TotalForm.Stats.Data>() {
            override fun areItemsTheSame(oldItem: BattingInsightData.XscData.TotalForm.Stats.Data, newItem: BattingInsightData.XscData.TotalForm.Stats.Data)
                    : Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: BattingInsightData.XscData.TotalForm.Stats.Data, newItem: BattingInsightData.XscData.TotalForm.Stats.Data)
                    : Boolean = oldItem == newItem
        }
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    inner class ViewHolder(val binding: StatsLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = StatsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)

        // Only YEAR is converted. The other values are shown exactly as received, with no rounding
        // or formatting.
        holder.binding.yearTxt.text = data.YEAR.toString()
        holder.binding.innTxt.text = data.INNINGS
        holder.binding.noTxt.text = data.NOT_OUTS
        holder.binding.avgTxt.text = data.AVERAGE
        holder.binding.hsTxt.text = data.HIGH_SCORE
        holder.binding.runsTxt.text = data.RUNS
        holder.binding.srTxt.text = data.STRIKE_RATE
    }
}
