/*
 * Shows yearly bowling totals, one Stats entry per row. It copies year, innings, overs, maidens,
 * wickets, runs and economy straight into BowlerStatsLayoutBinding text views, with no formatting
 * or fallbacks. YEAR is converted with toString, while the other fields are assigned as they are.
 */
package com.brinerio.cd.profile.insights.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.databinding.BowlerStatsLayoutBinding
import com.brinerio.cd.profile.insights.data.BowlingInsightData

class BowlingStatsAdapter :
    ListAdapter<BowlingInsightData.XscData.TotalForm.Stats, BowlingStatsAdapter.ViewHolder>(
        DiffCallback
    ) {

    inner class ViewHolder(val binding: BowlerStatsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BowlerStatsLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            yearTxt.text = item.YEAR.toString()
            innTxt.text = item.INNINGS
            overTxt.text = item.OVER
            maidenTxt.text = item.MAIDEN
            wicketTxt.text = item.WICKETS
            runTxt.text = item.RUNS
            economyTxt.text = item.ECONOMOY
        }
    }


    companion object {

        private val DiffCallback =
            object : DiffUtil.ItemCallback<BowlingInsightData.XscData.TotalForm.Stats>() {
                // No identifier is compared, so two items count as the same only when every field
                // is equal. A changed value in a year's row is therefore handled as a removal plus
                // an insertion rather than an in-place update, and areContentsTheSame then always
                // holds for matched pairs.
                override fun areItemsTheSame(
                    oldItem: BowlingInsightData.XscData.TotalForm.Stats,
                    newItem: BowlingInsightData.XscData.TotalForm.Stats
                ) =
                    oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: BowlingInsightData.XscData.TotalForm.Stats,
                    newItem: BowlingInsightData.XscData.TotalForm.Stats
                ) =
                    oldItem == newItem
            }
    }
}
