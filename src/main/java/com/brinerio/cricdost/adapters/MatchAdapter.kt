/*
 * ListAdapter diffs each submitted list off the main thread with DiffUtilClass and rebinds only
 * changed rows; each row shows the name and status from the match's MATCH_DETAILS.
 */
package com.brinerio.cricdost.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.databinding.RowProfileMatchBinding
import com.brinerio.cricdost.models.MatchModel

/**
 * A list of matches; a tap reports the row's position.
 */
class MatchAdapter(private val onClick: (position: Int) -> Unit) :
    ListAdapter<MatchModel, MatchAdapter.ViewHolder>(DiffUtilClass()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowProfileMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val match = getItem(position).MATCH_DETAILS
        holder.binding.txtMatchName.text = match.MATCH_NAME
        holder.binding.txtMatchStatus.text = match.STATUS
        // The position is read when tapped, so it is current after the list changes; it is -1
        // (NO_POSITION) while a row is being removed.
        holder.binding.root.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    class ViewHolder(val binding: RowProfileMatchBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffUtilClass : DiffUtil.ItemCallback<MatchModel>() {
        /**
         * A match keeps its identity by MATCH_ID; areContentsTheSame then uses the model's equals
         * to decide on a rebind.
         */
        override fun areItemsTheSame(oldItem: MatchModel, newItem: MatchModel): Boolean =
            oldItem.MATCH_DETAILS.MATCH_ID == newItem.MATCH_DETAILS.MATCH_ID

        override fun areContentsTheSame(oldItem: MatchModel, newItem: MatchModel): Boolean =
            oldItem == newItem
    }
}
