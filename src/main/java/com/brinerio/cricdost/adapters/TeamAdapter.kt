/*
 * ListAdapter compares each new list with DiffUtilClass, by TEAM_ID for identity and by equals for
 * content, and rebinds only rows that changed; each row shows a team's name, location and picture.
 */
package com.brinerio.cricdost.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cricdost.databinding.RowProfileTeamBinding
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.utils.Utils

/**
 * A grid of teams; a tap reports the team.
 */
class TeamAdapter(private val clickListener: (Team) -> Unit) :
    ListAdapter<Team, TeamAdapter.ViewHolder>(DiffUtilClass()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowProfileTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val team = getItem(position)
        holder.binding.txtTeamName.text = team.TEAM_NAME
        holder.binding.txtTeamLocation.text = team.LOCATION
        // Rows are reused, so the image is loaded on every bind to replace the previous team's.
        Utils.loadImage(holder.binding.imgTeam, team.IMAGE_URL, R.drawable.default_profile_pic)
        // The listener captures the Team bound here, so a tap reports that object, not a position
        // that may have moved.
        holder.binding.root.setOnClickListener { clickListener(team) }
    }

    class ViewHolder(val binding: RowProfileTeamBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffUtilClass : DiffUtil.ItemCallback<Team>() {
        override fun areItemsTheSame(oldItem: Team, newItem: Team): Boolean =
            oldItem.TEAM_ID == newItem.TEAM_ID

        override fun areContentsTheSame(oldItem: Team, newItem: Team): Boolean = oldItem == newItem
    }
}
