/*
 * Shows recipient players in a RecyclerView list and reports taps on them. ListAdapter diffs
 * submitted lists with DiffUtilClass, matching rows by USER_ID and comparing them with equals.
 * onBindViewHolder fills the name, the address, a masked mobile number and the photo. Each
 * ViewHolder looks up its item when clicked and passes it to the callback given to the adapter.
 */
package com.brinerio.cd.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.databinding.RowRecipentPlayerBinding
import com.brinerio.cd.wallet.data.RecipientPlayerData.XscData
import com.brinerio.cricdost.utils.Utils

class RecipientPlayerAdapter(private val onClick: (data: XscData) -> Unit) :
    ListAdapter<XscData, RecipientPlayerAdapter.ViewHolder>(DiffUtilClass()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = RowRecipentPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view,onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.binding
        view.playerName.text = item.FULL_NAME

        if (!item.ADDRESS.isNullOrBlank()) {
            view.playerAddress.text = item.ADDRESS
        } else {
            // A recycled row must not keep the previous player's address.
            view.playerAddress.text = ""
        }
        // Only the last four digits of the mobile number are shown
        val mobLength = 4
        // Start index for the visible suffix: "9876543210" (length 10) gives 6 and shows
        // "****3210"; "12" gives 2, an empty suffix, so only "****" appears.
        val num: Int =
            if (item.MOBILE_NUMBER.length >= mobLength) item.MOBILE_NUMBER.length - mobLength else item.MOBILE_NUMBER.length

        view.txtMobile.text = "****${item.MOBILE_NUMBER.substring(num)}"
        // A null or blank URL loads the default picture directly; otherwise the URL is loaded with
        // the default drawable also supplied.
        if (item.IMAGE_URL.isNullOrBlank()) {
            Utils.loadImage(view.playerImage, R.drawable.default_profile_pic)
        } else {
            Utils.loadImage(view.playerImage, item.IMAGE_URL, R.drawable.default_profile_pic)
        }
    }

    /**
     * Declared inner so onClick can call the adapter's getItem.
     */
    inner class ViewHolder(val binding: RowRecipentPlayerBinding,
                           private val onPlayerClicked: (data: XscData) -> Unit ) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }
        override fun onClick(v: View?) {
            // The position is read at click time, so the callback gets the current item after list
            // updates; NO_POSITION means the row has no adapter item, and the click is ignored.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            val data = getItem(absoluteAdapterPosition)
            onPlayerClicked.invoke(data)
        }
    }


    class DiffUtilClass : DiffUtil.ItemCallback<XscData>() {
        override fun areItemsTheSame(oldItem: XscData, newItem: XscData): Boolean {
            // Identity by USER_ID lets DiffUtil treat an edited player as a change rather than a
            // removal plus insertion.
            return oldItem.USER_ID == newItem.USER_ID
        }

        override fun areContentsTheSame(oldItem: XscData, newItem: XscData): Boolean {
            return oldItem == newItem
        }
    }
}
