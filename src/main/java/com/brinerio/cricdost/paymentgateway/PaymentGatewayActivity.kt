/*
 * Answers a payment request at once, with no payment screen. onCreate copies payFor, param1,
 * param2 and amount from the request into a result Intent and adds fresh order ids. It then adds
 * either a success with a payment id and signature or a failure with an error text, and finishes.
 * Whether it answers paid is read from paysNext, which that one call consumes.
 */
package com.brinerio.cricdost.paymentgateway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID

/**
 * STAND-IN: billing (the payment gateway) is not rebuilt here. This plain screen takes no payment:
 * it answers at once, unpaid (the failed result), unless a test's own call has set [paysNext], in
 * which case that one payment answers paid.
 *
 * Request extras: title, description, amount (String), payFor (PayFor), param1, param2.
 * Result (always RESULT_OK): paymentResult (PAYMENT_SUCCESS or PAYMENT_FAILED), payment_id,
 * payment_order_id, order_id, payment_signature, errorResponse, and payFor, param1, param2 and
 * amount echoed from the request.
 */
class PaymentGatewayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title") ?: ""
        // Reads the flag and clears it before building the result, so one setting of paysNext pays
        // only the next request and a second one answers unpaid.
        val paid = paysNext
        paysNext = false

        val result = Intent()
        result.putExtra("payFor", intent.getSerializableExtra("payFor"))
        result.putExtra("param1", intent.getStringExtra("param1"))
        result.putExtra("param2", intent.getStringExtra("param2"))
        result.putExtra("amount", intent.getStringExtra("amount"))
        // A UUID's 36 characters lose their 4 hyphens, leaving 32 hex digits. The first 14 follow
        // "order_", giving a 20-character id that is sent as both order_id and payment_order_id.
        val orderId = "order_" + UUID.randomUUID().toString().replace("-", "").take(14)
        result.putExtra("order_id", orderId)
        result.putExtra("payment_order_id", orderId)
        if (paid) {
            result.putExtra("paymentResult", PAYMENT_SUCCESS)
            result.putExtra("payment_id", "pay_" + UUID.randomUUID().toString().replace("-", "").take(14))
            result.putExtra("payment_signature", UUID.randomUUID().toString().replace("-", ""))
        } else {
            result.putExtra("paymentResult", PAYMENT_FAILED)
            result.putExtra("errorResponse", "Payment not completed")
        }
        // The result code is RESULT_OK for both outcomes, so callers must read paymentResult to
        // tell paid from unpaid.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        /** The paymentResult of a completed payment. */
        const val PAYMENT_SUCCESS = 16

        /** The paymentResult of a payment that was not completed. */
        const val PAYMENT_FAILED = 17

        /**
         * Set by a test before it starts a payment to have this stand-in answer paid. It is used
         * by the next payment only and then reset, so every other payment answers unpaid.
         */
        @JvmStatic
        var paysNext = false
    }
}
