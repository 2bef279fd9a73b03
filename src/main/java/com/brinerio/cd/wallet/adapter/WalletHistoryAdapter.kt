/*
 * Shows wallet transactions as RecyclerView rows. DiffCallback matches old and new rows by
 * TRANSACTION_ID and compares them with equals to decide which rows need rebinding.
 * onBindViewHolder turns each WalletHistoryData into text, icon and colour from TRANSACTION_TYPE,
 * MODE and STATUS taken together, and later steps overwrite what earlier ones set.
 */
package com.brinerio.cd.wallet.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.databinding.RowWalletTransactionBinding
import com.brinerio.cd.wallet.data.WalletHistoryData
import com.brinerio.cricdost.utils.Utils

class WalletHistoryAdapter : ListAdapter<WalletHistoryData, WalletHistoryAdapter.ViewHolder>(DiffCallback) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<WalletHistoryData>() {
            // Two entries are the same row when their TRANSACTION_ID matches, and
            // areContentsTheSame then decides whether that row is rebound.
            override fun areItemsTheSame(oldItem: WalletHistoryData, newItem: WalletHistoryData): Boolean {
                return oldItem.TRANSACTION_ID == newItem.TRANSACTION_ID
            }

            override fun areContentsTheSame(oldItem: WalletHistoryData, newItem: WalletHistoryData): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(val binding: RowWalletTransactionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowWalletTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Each view is set on every bind because holders are recycled, and the steps run in order, so
     * the last matching block wins.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            payeeDescription.text = item.DESCRIPTION
            transactionId.text = "Transaction ID:"+item.TRANSACTION_ID
            transactionDate.text = item.CREATED_DATE
            amount.text = item.TXN_AMOUNT
            status.text = item.STATUS
            // Any TRANSACTION_TYPE other than CR, including an unknown one, is shown as a debit.
            paymentSymbol.text = if (item.TRANSACTION_TYPE.equals("CR", ignoreCase = true)) "+ " else  "- "
            var color: String
            // A recycled row may have had its image hidden by a debit-to-account item.
            paymentTypeImage.visibility = View.VISIBLE
            // A credit into the account gets the wallet icon and a fixed label instead of
            // DESCRIPTION. Other rows load IMAGE, with the default profile picture as fallback.
            if (item.TRANSACTION_TYPE.equals("CR", ignoreCase = true) && item.MODE.equals("ACCOUNT", ignoreCase = true)){
                Utils.loadImage(paymentTypeImage,R.drawable.wallet_transaction)
                payeeDescription.text="My Wallet"

            }else{
                Utils.loadImage(paymentTypeImage,item.IMAGE,R.drawable.profile_pic_default)
            }
            // For a DR to ACCOUNT, DESCRIPTION is shown as the account number and the image is
            // hidden, which is why visibility is reset above.
            if (item.TRANSACTION_TYPE.equals("DR", ignoreCase = true) && item.MODE.equals("ACCOUNT", ignoreCase = true)){
                payeeDescription.text="AC NO:${item.DESCRIPTION}"
                paymentTypeImage.visibility=View.GONE
            }

            // Credit is green, debit red; pending and failed statuses override both
            paymentTypeArrow.setImageResource(if (item.TRANSACTION_TYPE.equals("CR", ignoreCase = true)) R.drawable.wallet_arrow_green else R.drawable.wallet_arrow_red)
            // For example, a CR with STATUS PENDING picks green here, then switches to the yellow
            // colour and left arrow below.
            color=if (item.TRANSACTION_TYPE.equals("CR", ignoreCase = true)) "#19bf67" else "#ff6161"
            if(item.STATUS.equals("PENDING",ignoreCase = true)){
                paymentTypeArrow.setImageResource(R.drawable.wallet_arrow_yellow_left)
                color="#f8b549"
            }else if(item.STATUS.equals("FAILURE",ignoreCase = false)){
                paymentTypeArrow.setImageResource(if(item.TRANSACTION_TYPE.equals("CR",ignoreCase = true)) R.drawable.wallet_arrow_black_right else R.drawable.wallet_arrow_black)
                paymentSymbol.text="✕ "
                color="#212121"
            }
            paymentSymbol.setTextColor(Color.parseColor(color))
            rupeesSymbol.setTextColor(Color.parseColor(color))
            rupeesSymbol.text=Utils.getCurrencySymbol()
            amount.setTextColor(Color.parseColor(color))
            status.setTextColor(Color.parseColor(color))
            // This block runs after the colour is applied, so a CR TOURNAMENT PENDING row keeps
            // yellow text but gets the green upward arrow. Its image is also reloaded with a
            // different fallback drawable.
            if(item.TRANSACTION_TYPE.equals("CR", ignoreCase = true) && item.MODE.equals("TOURNAMENT", ignoreCase = true)){
                payeeDescription.text="${item.DESCRIPTION}"
                paymentTypeArrow.setImageResource(if(item.STATUS.equals("FAILURE", ignoreCase = true)) R.drawable.wallet_arrow_black_top else R.drawable.wallet_arrow_green_top)
                Utils.loadImage(paymentTypeImage,item.IMAGE,R.drawable.default_profile_pic)
                paymentDescription.text=if(item.MODE.equals("TOURNAMENT",ignoreCase = true)) "Moved From" else "Received From"
            }else{
                // A CR from ACCOUNT reads "Received To" and other credits read "Received From". A
                // DR to USER reads "Send To", and any other debit reads "Transfered To".
                if(item.TRANSACTION_TYPE.equals("CR", ignoreCase = true)){
                    paymentDescription.text=if(item.MODE.equals("ACCOUNT",ignoreCase = true)) "Received To" else "Received From"
                }else{
                    paymentDescription.text=if(item.MODE.equals("USER",ignoreCase = true)) "Send To" else "Transfered To"
                }
            }


        }
    }
}
