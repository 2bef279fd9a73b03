package com.brinerio.cd.profile.insights.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.databinding.RowPerformanceItemBinding
import com.brinerio.cd.profile.insights.data.BatsmanScoresByMatch
import com.brinerio.cricdost.utils.Utils

/**
 * One row per match of a batsman's scores. Rows are matched across updates by MATCH_ID.
 */
class BatsmanPerformanceAdapter :
    ListAdapter<BatsmanScoresByMatch, BatsmanPerformanceAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: RowPerformanceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowPerformanceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // A serialNumber of 0 means none was supplied, so the 1-based position with a trailing
            // dot is used instead. For example, position 2 gives "3.". A supplied number is shown
            // without the dot.
            if (item.serialNumber == 0) seqNo.text =
                (position.plus(1).toString() + ".") else seqNo.text =
                item.serialNumber.toString()

            // Only positive epoch seconds are formatted; otherwise this bind does not set the date
            // view.
            if (item.MATCH_DATE_TIME_UTC > 0) {
                date.text = Utils.convertSecondToLocalDate(item.MATCH_DATE_TIME_UTC)
            }

            if (item.INNINGS.isNotBlank()) {
                // INNINGS is expected to hold "vs". For example, "India vs Australia" gives teamA
                // "India " and teamB "vs Australia". Without "vs", teamB is left empty.
                val splitInnings = item.INNINGS.split(Regex("\\bvs\\b"), 2).toTypedArray()
                teamA.text = splitInnings[0]
                teamB.text = if (splitInnings.size > 1) "vs" + splitInnings[1] else ""
            }

            if (item.SCORES.isNotBlank()) {
                scoreBall.text = item.SCORES
            }

            // OUT_TYPE is shown only when SCORES is non-blank.
            if (item.SCORES.isNotBlank()) {
                wicketType.text = Utils.capitalizeFirstLetter(item.OUT_TYPE)
            }
        }
    }


    companion object {
        /**
         * Callback for calculating the diff between two non-null items in a list.
         *
         *
         * Used by ListAdapter to calculate the minimum number of changes between and old list
         * and a new list that's passed to `submitList`.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<BatsmanScoresByMatch>() {
            override fun areItemsTheSame(
                oldItem: BatsmanScoresByMatch,
                newItem: BatsmanScoresByMatch
            ) =
                oldItem.MATCH_ID == newItem.MATCH_ID // Compare unique identifiers

            override fun areContentsTheSame(
                oldItem: BatsmanScoresByMatch,
                newItem: BatsmanScoresByMatch
            ) =
                oldItem == newItem // Compare the entire content of the item
        }
    }
}
