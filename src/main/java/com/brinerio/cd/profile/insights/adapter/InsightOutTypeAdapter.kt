/*
 * Binds out-type entries to ring-style rows, each with a type label, a percentage and a circular
 * progress bar. ListAdapter diffs submitted lists through DiffCallback, and onBindViewHolder fills
 * each recycled row using two colour palettes loaded once when the adapter is built.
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

class InsightOutTypeAdapter : ListAdapter<BattingInsightData.XscData.TotalForm.OutType.Data, InsightOutTypeAdapter.ViewHolder>(DiffCallback) {
    companion object {
        /**
         * Both checks compare whole items with equals, so an item whose fields change counts as a
         * removal plus an insertion rather than an in-place update.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<BattingInsightData.XscData.TotalForm.OutType.Data>() {
            override fun areItemsTheSame(oldItem: BattingInsightData.XscData.TotalForm.OutType.Data, newItem: BattingInsightData.XscData.TotalForm.OutType.Data)
                    : Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: BattingInsightData.XscData.TotalForm.OutType.Data, newItem: BattingInsightData.XscData.TotalForm.OutType.Data)
                    : Boolean = oldItem == newItem
        }
    }

    /**
     * Read once at construction through DataStoreUtil.context, so that context must be ready
     * before the adapter is created. Both arrays need at least five entries that Color.parseColor
     * accepts.
     */
    private val startColors = DataStoreUtil.context.resources.getStringArray(R.array.start_color)
    private val endColors = DataStoreUtil.context.resources.getStringArray(R.array.end_color)

    inner class ViewHolder(val binding: ItemOutStatsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOutStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)

        // The last character of the percentage is replaced by a "%" sign
        holder.binding.txtPerc.text = "${data.PERCENTAGE.substring(0, data.PERCENTAGE.length - 1)}%"
        holder.binding.txtType.text = data.TYPE
        // Colours cycle through the first five palette entries
        holder.binding.txtType.setTextColor(Color.parseColor(startColors[position % 5]))
        holder.binding.txtPerc.setTextColor(Color.parseColor(startColors[position % 5]))
        // Start and end colours share one index, so the ring's gradient stays paired with the text
        // colour; position 7, for example, uses entry 2 of each array.
        holder.binding.circularProgressBar.progressBarColorStart = Color.parseColor(startColors[position % 5])
        holder.binding.circularProgressBar.progressBarColorEnd = Color.parseColor(endColors[position % 5])
        // Unlike the label, this parses the whole PERCENTAGE, so it must be a valid float: "37.50"
        // gives the label "37.5%" and progress 37.5.
        holder.binding.circularProgressBar.progress = data.PERCENTAGE.toFloat()
    }
}
