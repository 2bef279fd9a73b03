/*
 * Holds one ground's fields plus computed strings for review count, rating and displayed location.
 */
package com.brinerio.cd.dashboard.cric360.data

data class CdGround(
    val GROUND_ID: Int,
    val NAME: String,
    val CITY: String,
    val ADDRESS: String,
    val GROUND_IMAGE: String,
    val TOTAL_RATING: String,
    val TOTAL_REVIEWS: Int,
    val LATITUDE: Double,
    val LONGITUDE: Double,
    val DESCRIPTION: String,
    val ALIAS_NAME:  String,
    val CAN_EDIT: Int,
    val GROUND_IMAGES:ArrayList<ImagePath>
){
    val reviewCounts: String
        get() = "$TOTAL_REVIEWS Review(s)"

    val averageRatings: String
        get() = (TOTAL_RATING)

    /**
     * Parses on every read; a non-numeric TOTAL_RATING makes toFloat throw NumberFormatException.
     */
    val averageRatingsFloat: Float
        get() = (TOTAL_RATING).toFloat()

    /**
     * Only an exactly empty CITY falls back to ADDRESS.
     */
    val location: String
        get() = if (CITY == "") ADDRESS else CITY

}
