/*
 * Holds one wallet history entry; every field, amount and date included, is a non-null String.
 */
package com.brinerio.cd.wallet.data

data class WalletHistoryData(

	val CREATED_DATE: String,

	val DESCRIPTION: String,

	val IMAGE: String,

	val MODE: String,

	val STATUS: String,

	val TRANSACTION_ID: String,

	val TRANSACTION_TYPE: String,

	val TXN_AMOUNT: String,

	val WALLET_ID: String
)
