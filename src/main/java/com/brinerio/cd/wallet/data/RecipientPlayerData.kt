/*
 * Wraps a status code, a message and a list of player records whose address and image may be null.
 */
package com.brinerio.cd.wallet.data

data class RecipientPlayerData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val ADDRESS: String?,
        val FULL_NAME: String,
        val IMAGE_URL: String?,
        val MOBILE_NUMBER: String,
        val USER_ID: Int
    )
}
