/*
 * Binds out-between-balls entries to the same ring-style row layout used for out types, labelling
 * each with a ball range and its percentage. ListAdapter diffs submitted lists by item equality,
 * and onBindViewHolder takes text and ring colours from two palettes loaded once at construction.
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

class OutBetweenBallsAdapter : ListAdapter<BattingInsightData.XscData.TotalForm.OutBetweenBalls.Data, OutBetweenBallsAdapter.ViewHolder>(DiffCallback) {
    companion object {
        /**
         * Both callbacks use equals, so a changed entry is removed and reinserted rather than
         * rebound in place.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<BattingInsightData.XscData.TotalForm.OutBetweenBalls.Data>() {
            override fun areItemsTheSame(oldItem: BattingInsightData.XscData.TotalForm.OutBetweenBalls.Data, newItem: BattingInsightData.XscData.TotalForm.OutBetweenBalls.Data)
                    : Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: BattingInsightData.XscData.TotalForm.OutBetweenBalls.Data, newItem: BattingInsightData.XscData.TotalForm.OutBetweenBalls.Data)
                    : Boolean = oldItem == newItem
        }
    }

    /**
     * Loaded from DataStoreUtil.context when the adapter is created. Because indices run 0 to 4,
     * each array needs at least five colour strings that Color.parseColor accepts.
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
        // Only a null or empty END drops the range: START "1" with END "6" reads "1-6 Balls",
        // while a whitespace-only END still produces a range.
        if (data.END.isNullOrEmpty()) {
            holder.binding.txtType.text = data.START
        } else {
            holder.binding.txtType.text = "${data.START}-${data.END} Balls"
        }
        // Colours cycle through the first five palette entries
        holder.binding.txtType.setTextColor(Color.parseColor(startColors[position % 5]))
        holder.binding.txtPerc.setTextColor(Color.parseColor(startColors[position % 5]))
        holder.binding.circularProgressBar.progressBarColorStart = Color.parseColor(startColors[position % 5])
        // Start and end colours use the same index, so position 8 takes entry 3 from both arrays.
        holder.binding.circularProgressBar.progressBarColorEnd = Color.parseColor(endColors[position % 5])
        // Parses the full PERCENTAGE, so it must be a valid float even though the label drops its
        // last character; "25.00" gives "25.0%" and progress 25.
        holder.binding.circularProgressBar.progress = data.PERCENTAGE.toFloat()
    }
}
