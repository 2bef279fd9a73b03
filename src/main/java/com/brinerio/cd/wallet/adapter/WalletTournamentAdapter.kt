/*
 * Lists tournaments as cards with amounts, with one card selected at a time. The selection is
 * stored in each item's isSelect flag. A click sets the flag on the tapped item, clears it on the
 * earlier one, rebinds only those rows and passes the tapped item to the constructor's onClick.
 * onBindViewHolder tints the card from isSelect, and DiffUtilClass matches items by TOURNAMENT_ID.
 */
package com.brinerio.cd.wallet.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.databinding.RowWalletTournamentBinding
import com.brinerio.cd.wallet.data.WalletTournamentData
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Utils

class WalletTournamentAdapter(private val onClick: (WalletTournamentData.XscData) -> Unit) :
    ListAdapter<WalletTournamentData.XscData, WalletTournamentAdapter.ViewHolder>(DiffUtilClass()) {

    // Position of the currently selected item, -1 when nothing is selected
    var previousSelection = -1

    /**
     * Inner so it can reach the adapter's getItem, currentList and notifyItemChanged.
     */
    inner class ViewHolder(
        val binding: RowWalletTournamentBinding, private val onClick: (WalletTournamentData.XscData) -> Unit) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // A row that was removed but not yet laid out reports NO_POSITION, and getItem(-1)
            // would throw.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            previousSelection = currentList.indexOfFirst { it.isSelect }
            // For example, with row 1 selected, tapping row 3 flags and rebinds row 3, then clears
            // and rebinds row 1, stores 3 and calls onClick. Tapping row 3 again finds index 3, so
            // only row 3 is rebound.
            getItem(absoluteAdapterPosition).isSelect = true
            notifyItemChanged(absoluteAdapterPosition)
            if (previousSelection != absoluteAdapterPosition && previousSelection >= 0) {
                getItem(previousSelection).isSelect = false
                notifyItemChanged(previousSelection)
            }
            previousSelection = absoluteAdapterPosition
            onClick(getItem(absoluteAdapterPosition))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowWalletTournamentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.teamName.text = item.NAME
        holder.binding.currencySymbol.text = Utils.getCurrencySymbol()
        holder.binding.amount.text = item.AMOUNT.toString()
        if (item.IMAGE_URL.isNullOrEmpty()) {
            Utils.loadImage(holder.binding.teamImage, R.drawable.ic_def_team)
        } else {
            Utils.loadImage(
                holder.binding.teamImage,
                item.IMAGE_URL,
                R.drawable.ic_def_team
            )
        }
        // The tint is reset to null when the item is not selected, so a recycled holder does not
        // keep an earlier row's highlight.
        if (item.isSelect) {
            holder.binding.cardView.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        DataStoreUtil.context,
                        R.color.selection_color
                    )
                )

        } else {
            holder.binding.cardView.backgroundTintList = null

        }


    }

    class DiffUtilClass : DiffUtil.ItemCallback<WalletTournamentData.XscData>() {
        override fun areItemsTheSame(
            oldItem: WalletTournamentData.XscData,
            newItem: WalletTournamentData.XscData
        ): Boolean {
            return oldItem.TOURNAMENT_ID == newItem.TOURNAMENT_ID
        }

        override fun areContentsTheSame(
            oldItem: WalletTournamentData.XscData,
            newItem: WalletTournamentData.XscData
        ): Boolean {
            return oldItem == newItem
        }

    }
}
