/*
 * Shows a list of teams in a RecyclerView, one row per Team, with its name, location and image,
 * and the admin label hidden. Each holder listens for taps on its whole row and passes the row's
 * position to the optional openTeam callback. The receiver uses that position to look up the item
 * in its own copy of the list.
 */
package com.brinerio.organizer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.databinding.RowAppTeamBinding

class MyProfileTeamAdapter(private val playerArrayList: ArrayList<Team>, private val intrBtnClicks: InterfaceButtonClicks?) : RecyclerView.Adapter<MyProfileTeamAdapter.MyViewHolder>() {

    interface InterfaceButtonClicks {
        fun openTeam(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = RowAppTeamBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val team = playerArrayList[position]

        // Destructuring is positional, so it relies on Team's component order: the second, third
        // and fourth components are read as name, image and location.
        val (_, name, image, loc) = team

        holder.name.text = name
        holder.location.text = loc

        Utils.loadImage(holder.imgTeam,image,R.drawable.ic_def_team)

        // INVISIBLE rather than GONE keeps the label's space, so every row keeps the same layout.
        holder.adminText.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return playerArrayList.size
    }

    inner class MyViewHolder(binding: RowAppTeamBinding) : RecyclerView.ViewHolder(binding.root),View.OnClickListener {
        val name: TextView = binding.txtTeam
        val location: TextView = binding.txtAddress
        val imgTeam: ImageView = binding.imgTeam
        val adminText: TextView = binding.txtAdmin

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // bindingAdapterPosition follows inserts and removals made after binding, so the index
            // passed matches playerArrayList at tap time.
            intrBtnClicks?.openTeam(bindingAdapterPosition)
        }
    }
}
