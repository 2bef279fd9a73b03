/*
 * Binds strike-rate entries to coloured tiles, each showing a rate and the ball range it covers.
 * ListAdapter diffs submitted lists by item equality, and onBindViewHolder tints each tile's
 * background by position and builds the range label from START and END.
 */
package com.brinerio.cd.profile.insights.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.databinding.StrikeRateBinding
import com.brinerio.cd.profile.insights.data.BattingInsightData
import com.brinerio.cricdost.utils.DataStoreUtil

class InsightStrikeRateAdapter : ListAdapter<BattingInsightData.XscData.TotalForm.StrikeRate.Data, InsightStrikeRateAdapter.ViewHolder>(DiffCallback) {
    companion object {
        /**
         * Whole-item equality serves as identity, so an edited entry is treated as removed and
         * reinserted.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<BattingInsightData.XscData.TotalForm.StrikeRate.Data>() {
            override fun areItemsTheSame(oldItem: BattingInsightData.XscData.TotalForm.StrikeRate.Data, newItem: BattingInsightData.XscData.TotalForm.StrikeRate.Data)
                    : Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: BattingInsightData.XscData.TotalForm.StrikeRate.Data, newItem: BattingInsightData.XscData.TotalForm.StrikeRate.Data)
                    : Boolean = oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: StrikeRateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = StrikeRateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)

        // The four tint colours repeat every four rows: position 6 gives 6 % 4 = 2 and uses
        // colorStrikeRateThree. SRC_ATOP paints the colour only over the drawable's existing
        // pixels, keeping its shape and transparency.
        when(position % 4) {
            0 -> {holder.binding.strikeRateBg.background.setColorFilter(ContextCompat.getColor(DataStoreUtil.context, R.color.colorStrikeRateOne), PorterDuff.Mode.SRC_ATOP)}
            1 -> {holder.binding.strikeRateBg.background.setColorFilter(ContextCompat.getColor(DataStoreUtil.context, R.color.colorStrikeRateTwo), PorterDuff.Mode.SRC_ATOP)}
            2 -> {holder.binding.strikeRateBg.background.setColorFilter(ContextCompat.getColor(DataStoreUtil.context, R.color.colorStrikeRateThree), PorterDuff.Mode.SRC_ATOP)}
            3 -> {holder.binding.strikeRateBg.background.setColorFilter(ContextCompat.getColor(DataStoreUtil.context, R.color.colorStrikeRateFour), PorterDuff.Mode.SRC_ATOP)}
        }

        holder.binding.strikeRate.text = data.STRIKE_RATE
        // A range label needs both ends non-blank, so START "0" and END "10" give "0-10". If
        // either is blank, START alone is shown, even when only END holds text.
        if (data.START.isNotBlank() && data.END.isNotBlank()) {
            holder.binding.strikeBetween.text = "${data.START}-${data.END}"
        } else {
            holder.binding.strikeBetween.text = data.START
        }
    }
}
