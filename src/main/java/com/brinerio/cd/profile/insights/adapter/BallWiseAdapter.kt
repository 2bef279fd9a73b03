/*
 * Shows one circular progress row per submitted string, where each string holds a numeric value
 * displayed as a percentage for a ball position. onCreateViewHolder inflates ItemOutStatsBinding,
 * and onBindViewHolder fills the row from both the item and its position. The position chooses the
 * ball label and one of five colour pairs, and the item supplies the percentage text and the
 * progress value. The colour pairs come from two string arrays of colour codes read once per
 * adapter instance, and DiffCallback treats every submitted list as all-new rows.
 */
package com.brinerio.cd.profile.insights.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.databinding.ItemOutStatsBinding
import com.brinerio.cricdost.utils.DataStoreUtil

class BallWiseAdapter :
    ListAdapter<String, BallWiseAdapter.ViewHolder>(DiffCallback) {

    /**
     * Start and end colour codes are looked up by the same index, so start_color and end_color
     * pair up entry by entry, and each needs at least five entries for position % 5. Both arrays
     * are read when the adapter is constructed.
     */
    private val startColors: Array<String> =
        DataStoreUtil.context.resources.getStringArray(R.array.start_color)
    private val endColors: Array<String> =
        DataStoreUtil.context.resources.getStringArray(R.array.end_color)

    inner class ViewHolder(val binding: ItemOutStatsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemOutStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {


            // Drop the last character of the value before showing it as a percentage
            val number = item.substring(0, item.length - 1)
            // An empty item fails before this line, because substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            txtPerc.text = number + "%"

            txtType.text = getBallLabel(position)



            // Rows cycle through five colour pairs. For example, position 7 gives 7 % 5 = 2, so
            // the text and gradient start use startColors[2] and the gradient end uses
            // endColors[2]. Color.parseColor throws IllegalArgumentException for a code it cannot
            // parse.
            when (position % 5) {
                0 -> {
                    txtType.setTextColor(Color.parseColor(startColors[0]))
                    txtPerc.setTextColor(Color.parseColor(startColors[0]))
                    circularProgressBar.progressBarColorStart = Color.parseColor(startColors[0])
                    circularProgressBar.progressBarColorEnd = Color.parseColor(endColors[0])
                }

                1 -> {
                    txtType.setTextColor(Color.parseColor(startColors[1]))
                    txtPerc.setTextColor(Color.parseColor(startColors[1]))
                    circularProgressBar.progressBarColorStart = Color.parseColor(startColors[1])
                    circularProgressBar.progressBarColorEnd = Color.parseColor(endColors[1])
                }

                2 -> {
                    txtType.setTextColor(Color.parseColor(startColors[2]))
                    txtPerc.setTextColor(Color.parseColor(startColors[2]))
                    circularProgressBar.progressBarColorStart = Color.parseColor(startColors[2])
                    circularProgressBar.progressBarColorEnd = Color.parseColor(endColors[2])
                }

                3 -> {
                    txtType.setTextColor(Color.parseColor(startColors[3]))
                    txtPerc.setTextColor(Color.parseColor(startColors[3]))
                    circularProgressBar.progressBarColorStart = Color.parseColor(startColors[3])
                    circularProgressBar.progressBarColorEnd = Color.parseColor(endColors[3])
                }

                4 -> {
                    txtType.setTextColor(Color.parseColor(startColors[4]))
                    txtPerc.setTextColor(Color.parseColor(startColors[4]))
                    circularProgressBar.progressBarColorStart = Color.parseColor(startColors[4])
                    circularProgressBar.progressBarColorEnd = Color.parseColor(endColors[4])
                }

            }

            // The progress comes from the whole item string, not from the trimmed text shown
            // above. A non-numeric string makes toFloat throw NumberFormatException.
            val progressValue = item.toFloat()
            circularProgressBar.progress = progressValue
        }
    }

    /**
     * Positions 0 to 2 get their own ordinal suffix. Every other position adds one and appends th,
     * so position 4 gives 5th Ball.
     */
    private fun getBallLabel(pos: Int) = when (pos) {
        0 -> "1st Ball"
        1 -> "2nd Ball"
        2 -> "3rd Ball"
        else -> "${pos + 1}th Ball"
    }



    companion object {
        /**
         * Callback for calculating the diff between two non-null items in a list.
         *
         *
         * Used by ListAdapter to calculate the minimum number of changes between and old list
         * and a new list that's passed to `submitList`.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<String>() {
            // Labels and colours depend on the row position, so no old item is treated as the
            // same as a new one and every submitted list rebinds all rows.
            override fun areItemsTheSame(oldItem: String, newItem: String) =
                false

            override fun areContentsTheSame(oldItem: String, newItem: String) =
                oldItem == newItem // Compare the entire content of the item
        }
    }
}
