/*
 * A read-only RecyclerView ListAdapter that lists user reviews. Each row shows the reviewer name,
 * review date, review text, a float rating and the user image, with profile_pic_default as the
 * fallback. DiffUtil compares items by Review equality. No click handling is set up.
 */
package com.brinerio.cd.dashboard.cric360.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.data.ReviewList
import com.brinerio.cd.databinding.RowCric360UserReviewBinding
import com.brinerio.cricdost.utils.Utils

class UserRatingAdapter : ListAdapter<ReviewList.Review, UserRatingAdapter.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * Equality is used for both identity and content, so a review whose fields change is
         * treated as a different item and animates as remove plus insert.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<ReviewList.Review>() {
            override fun areItemsTheSame(
                oldItem: ReviewList.Review,
                newItem: ReviewList.Review
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ReviewList.Review,
                newItem: ReviewList.Review
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCric360UserReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cricket360UserReview = getItem(position)
        with(holder.binding) {
            userName.text = cricket360UserReview.FULL_NAME
            // REVIEW_DATE is shown exactly as the review supplies it, with no parsing or
            // formatting.
            date.text = cricket360UserReview.REVIEW_DATE
            description.text = cricket360UserReview.REVIEW
            ratingBar.rating = cricket360UserReview.averageRatingsFloat
            Utils.loadImage(
                userImage,
                cricket360UserReview.USER_IMAGE,
                R.drawable.profile_pic_default
            )
        }
    }

    /**
     * Keeping the binding lets onBindViewHolder write straight to the row's views on every rebind.
     */
    inner class ViewHolder(val binding: RowCric360UserReviewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
