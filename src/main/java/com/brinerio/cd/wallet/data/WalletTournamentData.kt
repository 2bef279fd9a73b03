/*
 * Wraps a status code, a message and a list of tournament entries.
 */
package com.brinerio.cd.wallet.data

data class WalletTournamentData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    /**
     * isSelect defaults to false and is mutable, yet still counts in equals and hashCode.
     */
    data class XscData(
        val AMOUNT: Int,
        val IMAGE_URL: String?,
        val NAME: String,
        val TOURNAMENT_ID: String,
        var isSelect:Boolean=false
    )
}
