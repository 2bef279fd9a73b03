/*
 * Shows Career items as rows, each with a title and a value text view. Rows and the row count are
 * read from the constructor list, not from the list given to submitList, so the screen follows
 * whatever that shared list holds.
 */
package com.brinerio.cd.profile.career

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.databinding.RowCareerBinding

class CareerAdapter(private val values: MutableList<Career>) :
    ListAdapter<Career, CareerAdapter.ViewHolder>(DiffUtilClass()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCareerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row comes from values, the list passed in at construction, and not from
        // ListAdapter's current list.
        val item = values[position]
        holder.title.text = item.title
        holder.value.text = item.value

    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(binding: RowCareerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val title = binding.txtTitle
        val value = binding.txtValue
    }

    class DiffUtilClass : DiffUtil.ItemCallback<Career>() {
        /**
         * Items with the same title count as the same row, so a changed value for a known title is
         * handled as a content change.
         */
        override fun areItemsTheSame(oldItem: Career, newItem: Career): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: Career, newItem: Career): Boolean {
            // Data class equality compares json, title and value together.
            return oldItem == newItem
        }
    }
}
