/*
 * Binds a list of Academy records to rows that show name, amount, rating, review count, location
 * and image. A tapped row reports its ACADEMY_ID, not its position, through the onClick lambda
 * passed to the constructor. ListAdapter diffs each list with DiffCallback, so callers hand over
 * data through submitList.
 */
package com.brinerio.cd.dashboard.cric360.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.data.Academy
import com.brinerio.cd.databinding.RowCric360AcademyBinding
import com.brinerio.cricdost.utils.Utils

class AcademyAdapter(private val onClick: (Int) -> Unit) :
    ListAdapter<Academy, AcademyAdapter.ViewHolder>(DiffCallback) {

    /**
     * Declared inner so that onClick can call the adapter's getItem; each holder serves as its
     * root view's click listener.
     */
    inner class ViewHolder(val binding: RowCric360AcademyBinding,
                     val onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }
        override fun onClick(p0: View?) {
            val position = bindingAdapterPosition
            // A row that is being removed or is not yet laid out has no binding position, so the
            // tap is ignored instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return
            onClick.invoke(getItem(position).ACADEMY_ID)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCric360AcademyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val academy = getItem(position)
        holder.binding.txtAcademy.text = academy.NAME
        holder.binding.txtAmount.text = academy.amount
        holder.binding.txtAvgRating.text = academy.averageRatings
        holder.binding.txtReviewCount.text = academy.reviewCounts
        holder.binding.txtLocation.text = academy.location
        Utils.loadImage(holder.binding.imgAcademy, academy.ACADEMY_IMAGE, R.drawable.ic_def_academy)
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<Academy>() {
            // Both checks compare whole records with ==, so a row whose fields change is reported
            // as a removed item plus an inserted one rather than as a changed item.
            override fun areItemsTheSame(oldItem: Academy, newItem: Academy): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Academy, newItem: Academy): Boolean {
                return oldItem == newItem
            }
        }
    }

}
