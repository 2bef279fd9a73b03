/*
 * Shows a list of out-between-runs entries, one row each, with a run-range label, a percentage
 * text and a circular progress bar. ListAdapter compares submitted lists on a background thread
 * through DiffCallback and calls onBindViewHolder for rows that changed. The start_color and
 * end_color arrays are read once per adapter instance, through DataStoreUtil.context. That context
 * must be set before the adapter is constructed.
 */
package com.brinerio.cd.profile.insights.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.databinding.ItemOutStatsBinding
import com.brinerio.cd.profile.insights.data.BattingInsightData
import com.brinerio.cricdost.utils.DataStoreUtil

class OutBetweenRunsAdapter :
    ListAdapter<BattingInsightData.XscData.TotalForm.OutBetweenRuns.Data, OutBetweenRunsAdapter.ViewHolder>(
        DiffCallback
    ) {

    /**
     * Only indices 0 to 4 are read, so each array needs at least five strings that
     * Color.parseColor can parse.
     */
    private val startColors: Array<String> =
        DataStoreUtil.context.resources.getStringArray(R.array.start_color)
    private val endColors: Array<String> =
        DataStoreUtil.context.resources.getStringArray(R.array.end_color)

    inner class ViewHolder(val binding: ItemOutStatsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOutStatsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            // Drops the last character of PERCENTAGE and appends a percent sign, so PERCENTAGE
            // must not be empty or substring throws.
            txtPerc.text = item.PERCENTAGE.substring(0, item.PERCENTAGE.length - 1) + "%"


            // With END null or empty, START is shown alone without the " Runs" suffix. Otherwise
            // START "10" and END "20" give "10-20 Runs".
            if (item.END.isNullOrEmpty()){
                txtType.text = item.START
            }
            else {
                txtType.text = "${item.START}-${item.END} Runs"
            }

            // Colors cycle through the first five entries of the color arrays
            txtType.setTextColor(Color.parseColor(startColors[position % 5]))
            txtPerc.setTextColor(Color.parseColor(startColors[position % 5]))

            // The bar gradient uses the start and end colors at the same index. Position 7 uses
            // index 2 of both arrays.
            circularProgressBar.progressBarColorStart = Color.parseColor(startColors[position % 5])
            circularProgressBar.progressBarColorEnd = Color.parseColor(endColors[position % 5])
            // Progress takes the unmodified PERCENTAGE text, so it must parse as a float or
            // toFloat throws NumberFormatException.
            circularProgressBar.progress = item.PERCENTAGE.toFloat()



        }


    }

    companion object {
        /**
         * Both checks use equals. An item with any changed field counts as a different item rather
         * than an updated one.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<BattingInsightData.XscData.TotalForm.OutBetweenRuns.Data>() {
            override fun areItemsTheSame(
                oldItem: BattingInsightData.XscData.TotalForm.OutBetweenRuns.Data,
                newItem: BattingInsightData.XscData.TotalForm.OutBetweenRuns.Data
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: BattingInsightData.XscData.TotalForm.OutBetweenRuns.Data,
                newItem: BattingInsightData.XscData.TotalForm.OutBetweenRuns.Data
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
