/*
 * A RecyclerView ListAdapter that shows officials, with each row bound to a name, amount, rating,
 * address and photo. Items arrive through ListAdapter's submitList, and DiffUtil compares them
 * with Official equality. Row taps go to one listener per holder, which sends taps on the call
 * view to onCall with the whole Official. All other taps go to onClick with only that official's
 * USER_ID.
 */
package com.brinerio.cd.dashboard.cric360.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.data.Official
import com.brinerio.cd.databinding.RowOfficialBinding
import com.brinerio.cricdost.utils.Utils

class OfficialsAdapter(
    private val onClick: (userId: Int) -> Unit,
    private val onCall: (official: Official) -> Unit
) : ListAdapter<Official, OfficialsAdapter.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * Both checks use equals, so an edited official does not count as the same item. It
         * animates as a removal plus an insertion instead of an in-place change.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<Official>() {
            override fun areItemsTheSame(oldItem: Official, newItem: Official): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Official, newItem: Official): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowOfficialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick, onCall)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val current = getItem(position)
        with(holder) {
            binding.txtName.text = current.FULL_NAME
            binding.txtAmount.text = current.amount
            binding.ratingBar.rating = current.averageRatings
            binding.txtLocation.text = current.ADDRESS
            Utils.loadImage(
                binding.imgPlayerDp,
                current.IMAGE_URL,
                R.drawable.ic_def_player
            )
        }
    }

    inner class ViewHolder(
        val binding: RowOfficialBinding,
        private val onClick: (userId: Int) -> Unit,
        private val onCall: (official: Official) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // One listener serves both the row and the call view, and onClick tells them apart by
            // the view it is given.
            binding.root.setOnClickListener(this)
            binding.txtCall.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The position is NO_POSITION when a tap arrives after the item was removed or before
            // layout finishes, and getItem must not be called with it.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            if (v == binding.txtCall) {
                // Only a tap on the call view takes this branch and gets the full Official, for
                // example so the caller can read contact details.
                onCall(getItem(absoluteAdapterPosition))
            } else {
                onClick(getItem(bindingAdapterPosition).USER_ID)
            }
        }
    }
}
