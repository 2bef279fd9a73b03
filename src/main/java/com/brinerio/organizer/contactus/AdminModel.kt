/*
 * Builds one admin's display fields from a JSON record. Each key is read only if present, so a
 * missing key keeps its default of 0 or an empty string.
 */
package com.brinerio.organizer.contactus

import org.json.JSONObject

class AdminModel(jsonObject: JSONObject) {

    var adminId = 0
    var name = ""
    var imageUrl = ""
    var positions = ""
    var phoneNo = ""
    init {
        try {
            if (jsonObject.has("USER_ID")){
                adminId = jsonObject.getInt("USER_ID")
            }
            if (jsonObject.has("FULL_NAME")){
                name = jsonObject.getString("FULL_NAME")
            }
            if (jsonObject.has("IMAGE_URL")){
                imageUrl = jsonObject.getString("IMAGE_URL")
            }

            if (jsonObject.has("USER_ROLE")){
                positions = jsonObject.getString("USER_ROLE")
            }
            // When both keys exist, LEVEL_NAME overwrites USER_ROLE in positions.
            if (jsonObject.has("LEVEL_NAME")){
                positions = jsonObject.getString("LEVEL_NAME")
            }
            if (jsonObject.has("MOBILE_NUMBER")){
                phoneNo = jsonObject.getString("MOBILE_NUMBER")
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
