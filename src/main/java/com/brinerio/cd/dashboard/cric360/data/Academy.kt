package com.brinerio.cd.dashboard.cric360.data

import com.brinerio.cricdost.utils.Utils

/**
 * Equality and hashCode cover every constructor property, including ACADEMY_IMAGES; the computed
 * getters below take no part.
 */
data class Academy(
        val ACADEMY_ID: Int,
        val NAME: String,
        val CITY: String,
        val LATITUDE: Double,
        val LONGITUDE: Double,
        val ADDRESS: String,
        val FEES: String,
        val DESCRIPTION: String,
        val WEBSITE: String,
        val PHONE: String,
        val CONTACT_NAME: String,
        val TOTAL_RATING: String,
        val ACADEMY_IMAGE: String,
        val TOTAL_REVIEWS: Int,
        val START_TIME: String,
        val END_TIME: String,
        val ALIAS_NAME: String,
        val EMAIL: String,
        val CAN_EDIT: Int,
        val ACADEMY_IMAGES: ArrayList<ImagePath>
) {
    val location: String
        get() {
            // Only an exactly empty CITY falls back to ADDRESS; a whitespace-only city is returned
            // as is.
            return if (CITY == "")
                ADDRESS
            else
                CITY
        }

    /**
     * No singular form: 1 gives "1 Review(s)", 0 gives "0 Review(s)".
     */
    val reviewCounts: String
        get() = TOTAL_REVIEWS.toString() + " Review(s)"

    val averageRatings: String
        get() = TOTAL_RATING


    /**
     * method is used to convert and return rating as float value
     * @return Float
     */
    val averageRatingsFloat: Float
        get() = TOTAL_RATING.toFloat()

    /**
     * method is used to return amount with currency symbol
     * @return String
     */
    val amount: String
        get() = if (FEES == "0") "" else Utils.getCurrencySymbol() + " " + FEES


    /**
     * method to check and return the start time of academy
     * @return String
     */
    val startTime: String
        get() = if (START_TIME == "")
            "--:--"
        else
            START_TIME

    /**
     * method to check and return the end time of academy
     * @return String
     */
    val endTime: String
        get() = if (END_TIME == "")
            "--:--"
        else
            END_TIME
}
