/*
 * Nested immutable data classes hold a rewards result, where a message and integer status wrap
 * point totals, claim eligibility, referral details and past claims.
 */
package com.brinerio.cd.rewards

data class RewardsData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val CAN_CLAIM: Boolean,
        val CLAIM_HISTORY: List<ClaimHistory>,
        val PRICE_POINTS: Int,
        val REFERRAL_CODE: String,
        val REFERRAL_FULL_URL: String,
        val REFERRED: Boolean,
        val REWARD_POINTS: Int,
        val UNSEEN_REWARDS: Int
    ) {
        /**
         * CLAIMED_POINTS is a String here, while the point totals in XscData are Int.
         */
        data class ClaimHistory(
            val CLAIMED_POINTS: String,
            val CLAIM_HISTORY_ID: Int,
            val HISTORY_STATUS: String,
            val IMAGE_URL: String,
            val NAME: String
        )
    }
}
