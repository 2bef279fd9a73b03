/*
 * Binds per-match bowling rows, one BowlerScoresByMatch per row, into BowlerPerformaceItemsBinding
 * views. onBindViewHolder writes the serial number, the match date, the two team names split from
 * INNINGS, the overs text and the economy rate. DiffCallback matches rows by MATCH_ID and compares
 * their contents with equality.
 */
package com.brinerio.cd.profile.insights.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.databinding.BowlerPerformaceItemsBinding
import com.brinerio.cd.profile.insights.data.BowlerScoresByMatch
import com.brinerio.cricdost.utils.Utils

class BowlerPerformanceAdapter :
    ListAdapter<BowlerScoresByMatch, BowlerPerformanceAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: BowlerPerformaceItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BowlerPerformaceItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // A serialNumber of 0 falls back to the one-based row position with a trailing dot, so
            // position 2 shows 3. while any other value is shown without a dot.
            if (item.serialNumber == 0) seqNo.text =
                (position.plus(1).toString() + ".") else seqNo.text =
                item.serialNumber.toString()

            // Date, teams and overs are written only when the field holds a value; otherwise the
            // view keeps whatever an earlier binding of this recycled holder left in it.
            if (item.MATCH_DATE_TIME_UTC > 0) {
                date.text = Utils.convertSecondToLocalDate(item.MATCH_DATE_TIME_UTC)
            }

            if (item.INNINGS.isNotBlank()) {
                // Same split as the batsman rows: the text before "vs" goes to teamA, and the
                // remainder, prefixed with "vs", goes to teamB. Without "vs", teamB is left empty.
                val splitInnings = item.INNINGS.split(Regex("\\bvs\\b"), 2).toTypedArray()
                teamA.text = splitInnings[0]
                teamB.text = if (splitInnings.size > 1) "vs" + splitInnings[1] else ""
            }
            if (item.OVER_STRING.isNotBlank()) {
                wicketsOver.text = item.OVER_STRING
            }


            // Unlike date, teams and overs, economy is always written: a null or blank ECONOMOY
            // shows a dash.
            if (item.ECONOMOY.isNullOrBlank()) {
                economyRate.text = "-"
            }else{
                economyRate.text = item.ECONOMOY
            }
        }
    }


    companion object {

        private val DiffCallback = object : DiffUtil.ItemCallback<BowlerScoresByMatch>() {
            // Rows with the same MATCH_ID count as the same row, so a changed field for that match
            // updates the row in place instead of removing and inserting it.
            override fun areItemsTheSame(
                oldItem: BowlerScoresByMatch,
                newItem: BowlerScoresByMatch
            ) =
                oldItem.MATCH_ID == newItem.MATCH_ID

            override fun areContentsTheSame(
                oldItem: BowlerScoresByMatch,
                newItem: BowlerScoresByMatch
            ) =
                oldItem == newItem
        }
    }
}
