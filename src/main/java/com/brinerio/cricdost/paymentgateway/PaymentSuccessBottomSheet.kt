/*
 * Shows the shared payment-status sheet in its paid form; newInstance packs the ids, title and
 * amount into its arguments.
 */
package com.brinerio.cricdost.paymentgateway

/**
 * Tells the user a payment went through.
 */
class PaymentSuccessBottomSheet : PaymentStatusBottomSheet() {

    override val paid = true

    companion object {
        @JvmStatic
        fun newInstance(paymentId: String?, orderId: String?, title: String, amount: String?) =
            PaymentSuccessBottomSheet().apply {
                arguments = PaymentStatusBottomSheet.statusArguments(paymentId, orderId, title, amount)
            }
    }
}
