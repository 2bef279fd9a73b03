/*
 * Models a review list whose entries each hold a rating string that can be read as a float.
 */
package com.brinerio.cd.dashboard.cric360.data

data class ReviewList(
    val REVIEW_LIST:List<Review>?,
    val REVIEWS:List<Review> = ArrayList()
) {
    /**
     * A non-null REVIEW_LIST wins even when it is empty; REVIEWS is used only when REVIEW_LIST is
     * null.
     */
    val reviews: List<Review>
        get() = REVIEW_LIST ?: REVIEWS

    data class Review(
        val REVIEW_ID: Int = 0,
        val USER_ID: Int = 0,
        val RATING: String = "0",
        val REVIEW: String = "",
        val ADD_INFO: String = "",
        val FULL_NAME: String = "",
        val USER_IMAGE: String = "",
        val REVIEW_DATE: String = ""
    ) {
        val averageRatingsFloat: Float
            get() {
                // Throws NumberFormatException when RATING is not numeric text.
                return RATING.toFloat()
            }
    }
}
