/*
 * Lists boundary shares by ball range. Each Data item shows its PERCENTAGE with a percent sign and
 * its START and END as a range of balls. DiffCallback uses whole-item equality for both identity
 * and content.
 */
package com.brinerio.cd.profile.insights.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.databinding.RowInsightBoundaryBinding
import com.brinerio.cd.profile.insights.data.BattingInsightData

class InsightBoundaryAdapter :
    ListAdapter<BattingInsightData.XscData.TotalForm.BoundaryByBallRange.Data, InsightBoundaryAdapter.ViewHolder>(
        DiffCallback
    ) {

    inner class ViewHolder(val binding: RowInsightBoundaryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowInsightBoundaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {

            // PERCENTAGE is null-checked here, while START and END are used directly. With no
            // percentage, the boundary view keeps its previous text.
            if (item.PERCENTAGE != null && item.PERCENTAGE.isNotEmpty()) {
                boundary.text = item.PERCENTAGE + "%"
            }

            // When both bounds are present they form a range, so START 1 and END 10 shows 1-10
            // balls. If either bound is empty, only START is shown, so START 50 with an empty END
            // reads 50 balls.
            if (item.START.isNotEmpty() && item.END.isNotEmpty()) {
                boundaryBetween.text = item.START + "-" + item.END + " balls"
            } else boundaryBetween.text = item.START + " balls"


        }
    }


    companion object {

        private val DiffCallback =
            object : DiffUtil.ItemCallback<BattingInsightData.XscData.TotalForm.BoundaryByBallRange.Data>() {
                // Equality on the whole item stands in for identity, so an edited range becomes a
                // removal plus an insertion rather than an update in place.
                override fun areItemsTheSame(
                    oldItem: BattingInsightData.XscData.TotalForm.BoundaryByBallRange.Data,
                    newItem: BattingInsightData.XscData.TotalForm.BoundaryByBallRange.Data
                ) = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: BattingInsightData.XscData.TotalForm.BoundaryByBallRange.Data,
                    newItem: BattingInsightData.XscData.TotalForm.BoundaryByBallRange.Data
                ) = oldItem == newItem// Compare the entire content of the item
            }
    }
}
