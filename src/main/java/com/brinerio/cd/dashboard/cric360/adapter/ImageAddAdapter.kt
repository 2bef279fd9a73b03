/*
 * Shows a list of images together with an add-more tile and routes taps to three callbacks: onView
 * and onRemove receive the tapped position, while onAdd takes no argument. An item whose imageId
 * is "0" is drawn as the add-more tile instead of an image. Every other item shows its imageUri if
 * that is set and its imageUrl otherwise. The adapter never changes its own list; the callbacks
 * only report taps, and the caller submits any new list.
 */
package com.brinerio.cd.dashboard.cric360.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.databinding.RowCric360AcademyImageBinding
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewImage.ImageData

class ImageAddAdapter(private val onRemove : (Int) -> Unit,
                      private val onAdd : () -> Unit,
                      private val onView : (Int) -> Unit) : ListAdapter<ImageData, ImageAddAdapter.ViewHolder>(DiffCallback) {
    inner class ViewHolder(val binding: RowCric360AcademyImageBinding,
                     private val onRemove : (Int) -> Unit,
                     private val onAdd : () -> Unit,
                     private val onView : (Int) -> Unit) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * A single listener serves all three views, and onClick tells them apart by comparing the
         * tapped view against each binding field.
         */
        init {
            binding.imgAcademy.setOnClickListener(this)
            binding.imgDelete.setOnClickListener(this)
            binding.addMoreImage.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Both onView and onRemove receive this same position value.
            val position = absoluteAdapterPosition
            if (v == binding.imgAcademy){
                onView.invoke(position)
            } else if (v == binding.imgDelete){
                onRemove.invoke(position)
            } else if (v == binding.addMoreImage){
                onAdd.invoke()
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCric360AcademyImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onRemove, onAdd, onView)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = getItem(position)
        // Each row shows either the add-more tile or the image layout, never both. For example, a
        // list of two photos followed by an item with imageId "0" renders two images and then one
        // add-more tile.
        if (image.imageId == "0"){
            holder.binding.addMoreImage.visibility = View.VISIBLE
            holder.binding.layoutImage.visibility = View.GONE
        } else {
            holder.binding.addMoreImage.visibility = View.GONE
            holder.binding.layoutImage.visibility = View.VISIBLE
            // imageUri takes precedence over imageUrl. If both are null, nothing is loaded and the
            // recycled view keeps whatever it showed last.
            if (image.imageUri != null){
                image.imageUri?.let {
                    Utils.loadImage(holder.binding.imgAcademy, it)
                }
            } else{
                image.imageUrl?.let {
                    Utils.loadImage(holder.binding.imgAcademy, it)
                }
            }
        }
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<ImageData>() {
            override fun areItemsTheSame(oldItem: ImageData, newItem: ImageData): Boolean {
                // Items are matched by their imageId.
                return oldItem.imageId === newItem.imageId
            }

            // Content equality relies on ImageData's own equals.
            override fun areContentsTheSame(oldItem: ImageData, newItem: ImageData): Boolean {
                return oldItem == newItem
            }
        }
    }
}
