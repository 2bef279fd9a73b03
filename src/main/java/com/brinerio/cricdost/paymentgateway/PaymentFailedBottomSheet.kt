/*
 * Shows the shared payment-status sheet in its unpaid form, built from the same arguments as the
 * success sheet.
 */
package com.brinerio.cricdost.paymentgateway

/**
 * Tells the user a payment did not go through.
 */
class PaymentFailedBottomSheet : PaymentStatusBottomSheet() {

    override val paid = false

    companion object {
        @JvmStatic
        fun newInstance(paymentId: String?, orderId: String?, title: String, amount: String?) =
            PaymentFailedBottomSheet().apply {
                arguments = PaymentStatusBottomSheet.statusArguments(paymentId, orderId, title, amount)
            }
    }
}
