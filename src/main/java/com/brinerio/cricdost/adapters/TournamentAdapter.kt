/*
 * ListAdapter rebinds only the rows DiffUtilClass finds changed; taps go to the one listener set
 * by setListener, and until it is set they do nothing.
 */
package com.brinerio.cricdost.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cricdost.databinding.RowProfileTournamentBinding
import com.brinerio.cricdost.models.Tournament
import com.brinerio.cricdost.utils.Utils

/**
 * A list of tournaments; a tap reports the row's position to the listener.
 */
class TournamentAdapter : ListAdapter<Tournament, TournamentAdapter.ViewHolder>(DiffUtilClass()) {

    interface OnItemInteractionListener {
        fun onItemClicked(position: Int)
    }

    /**
     * One listener at a time; a later setListener replaces the earlier one.
     */
    private var listener: OnItemInteractionListener? = null

    fun setListener(listener: OnItemInteractionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowProfileTournamentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tournament = getItem(position)
        holder.binding.txtName.text = tournament.name
        holder.binding.txtLocation.text = tournament.location
        holder.binding.txtStatus.text = tournament.status
        Utils.loadImage(holder.binding.imgLogo, tournament.logo, R.drawable.cd_match_banner)
        holder.binding.root.setOnClickListener {
            // The position is read at tap time, so it stays correct after the list changes; it is
            // -1 (NO_POSITION) while the row is being removed.
            listener?.onItemClicked(holder.bindingAdapterPosition)
        }
    }

    class ViewHolder(val binding: RowProfileTournamentBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffUtilClass : DiffUtil.ItemCallback<Tournament>() {
        override fun areItemsTheSame(oldItem: Tournament, newItem: Tournament): Boolean =
            oldItem.id == newItem.id

        /**
         * Only the id and the four shown fields are compared, so a change elsewhere in Tournament
         * does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: Tournament, newItem: Tournament): Boolean =
            oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.status == newItem.status &&
                oldItem.location == newItem.location && oldItem.logo == newItem.logo
    }
}
