/*
 * Lays out one payment outcome in a bottom sheet. Subclasses fix paid, which picks the icon, the
 * status text and its colour. The Bundle made by statusArguments supplies the title, amount and
 * ids that onViewCreated reads. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.brinerio.cricdost.paymentgateway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brinerio.cd.R
import com.brinerio.cricdost.databinding.BottomsheetPaymentStatusBinding
import com.brinerio.cricdost.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that reports a payment's outcome: what it was for (title), the amount, and the payment
 * and order ids when there are any. PaymentSuccessBottomSheet and PaymentFailedBottomSheet say
 * which outcome it shows.
 */
abstract class PaymentStatusBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the sheet holds no views after they are
     * destroyed; binding throws if read outside that span.
     */
    private var _binding: BottomsheetPaymentStatusBinding? = null
    private val binding get() = _binding!!

    protected abstract val paid: Boolean

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetPaymentStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the sheet was created without arguments, so it must be made through a
        // newInstance that sets them.
        val args = requireArguments()
        binding.imgStatus.setImageResource(if (paid) R.drawable.payment_success_icon else R.drawable.payment_failed_icon)
        binding.txtStatus.setText(if (paid) R.string.payment_success else R.string.payment_failed)
        binding.txtStatus.setTextColor(
            ContextCompat.getColor(requireContext(), if (paid) R.color.wallet_credit else R.color.wallet_debit)
        )
        binding.txtTitle.text = args.getString(ARG_TITLE)
        val amount = args.getString(ARG_AMOUNT)
        // An amount of "250" shows as the currency symbol, a space, then 250; a null or empty
        // amount leaves the field blank.
        binding.txtAmount.text = if (amount.isNullOrEmpty()) "" else "${Utils.getCurrencySymbol()} $amount"
        showId(binding.txtPaymentId, "Payment ID: ", args.getString(ARG_PAYMENT_ID))
        showId(binding.txtOrderId, "Order ID: ", args.getString(ARG_ORDER_ID))
        binding.btnDone.setOnClickListener { dismiss() }
    }

    /**
     * Hides the view when the id is null or empty. Otherwise it shows the label then the id, so
     * "Payment ID: " with "pay_x" reads "Payment ID: pay_x".
     */
    private fun showId(view: TextView, label: String, id: String?) {
        if (id.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = label + id
            view.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val ARG_PAYMENT_ID = "payment_id"
        const val ARG_ORDER_ID = "order_id"
        const val ARG_TITLE = "title"
        const val ARG_AMOUNT = "amount"

        /**
         * Packs the four values under the ARG_ keys that onViewCreated reads back. Null ids and a
         * null amount are stored as null and later hide or blank their fields.
         */
        fun statusArguments(paymentId: String?, orderId: String?, title: String, amount: String?) = Bundle().apply {
            putString(ARG_PAYMENT_ID, paymentId)
            putString(ARG_ORDER_ID, orderId)
            putString(ARG_TITLE, title)
            putString(ARG_AMOUNT, amount)
        }
    }
}
