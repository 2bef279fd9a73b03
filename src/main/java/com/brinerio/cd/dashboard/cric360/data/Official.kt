/*
 * Holds an official's profile and pricing fields and derives display values from them: a numeric
 * rating and a price label built from the direct AMOUNT or, failing that, the first pack in UNITS.
 */
package com.brinerio.cd.dashboard.cric360.data

import com.brinerio.cricdost.utils.Utils
import java.util.ArrayList

data class Official constructor(
    val FULL_NAME:String,
    val ADDRESS:String,
    val IMAGE_URL:String,
    val RATING:String,
    val MOBILE_NUMBER:String,
    val USER_ID:Int,
    val USER_BADGE_ID:String,
    val PLAYER_ID:String,
    val DISTANCE:String,
    val UNITS:ArrayList<Pack>?,
    val DESCRIPTION:String,
    var AMOUNT :String?,var UNIT:String?
){

    /**
     * Parses RATING on every read, so a non-numeric string throws NumberFormatException.
     */
    val averageRatings:Float get() = RATING.toFloat()
    val amount:String
        get()  {
            var amountAndUnit=""
            // A null or "0" AMOUNT counts as unpriced; AMOUNT "500" with UNIT "hour" gives the
            // currency symbol, then "500 hour".
            if(AMOUNT!=null && AMOUNT !="0") {
                amountAndUnit = Utils.getCurrencySymbol() + " " + AMOUNT + " " + UNIT
            }else {
                // Fall back to the first pack's price when no direct amount is set
                if(UNITS!=null && UNITS.size>0) {
                    val packAmount = UNITS[0].AMOUNT
                    val perUnit = "/ " + UNITS[0].UNIT
                    if(packAmount !="0")
                        amountAndUnit =Utils.getCurrencySymbol() + " " + packAmount + " " + perUnit
                }
            }
            return amountAndUnit
        }

    data class Pack(val UNIT:String, val AMOUNT:String, val UNIT_ID:String)
}
