/*
 * Marks what a payment pays for: the wallet or a pro tournament.
 */
package com.brinerio.cricdost.paymentgateway

import java.io.Serializable

/**
 * What a payment is for. It travels to the payment screen and back as a Serializable Intent extra.
 */
enum class PayFor : Serializable {
    WALLET,
    PRO_TOURNAMENT
}
