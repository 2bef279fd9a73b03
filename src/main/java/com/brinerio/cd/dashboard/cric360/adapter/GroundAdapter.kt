/*
 * Binds CdGround records to rows that show name, rating, review count, location and image,
 * following the same pattern as the academy adapter. A tap reports the ground's GROUND_ID to the
 * onClick lambda passed to the constructor.
 */
package com.brinerio.cd.dashboard.cric360.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.data.CdGround
import com.brinerio.cd.databinding.RowGroundBinding
import com.brinerio.cricdost.utils.Utils

/**
 * The callback receives the ground ID rather than the list position, so callers do not need to
 * look the item up again.
 */
class GroundAdapter(private val onClick: (Int) -> Unit) :
    ListAdapter<CdGround, GroundAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: RowGroundBinding,
                     val onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }
        /**
         * bindingAdapterPosition is read when the tap happens rather than captured at bind time,
         * so it follows later inserts and removals; taps that resolve to NO_POSITION are dropped.
         */
        override fun onClick(p0: View?) {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            onClick.invoke(getItem(position).GROUND_ID)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowGroundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ground = getItem(position)
        holder.binding.txtGround.text = ground.NAME
        holder.binding.txtAvgRating.text = ground.averageRatings
        holder.binding.txtReviewCount.text = ground.reviewCounts
        holder.binding.txtLocation.text = ground.location
        Utils.loadImage(holder.binding.imgGround, ground.GROUND_IMAGE, R.drawable.ic_def_academy)
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<CdGround>() {
            // Both checks compare whole records with ==, so a change to any field makes DiffUtil
            // treat the row as a different item.
            override fun areItemsTheSame(oldItem: CdGround, newItem: CdGround): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CdGround, newItem: CdGround): Boolean {
                return oldItem == newItem
            }
        }
    }

}
