/*
 * Builds one career row from a JSON object, copying its "key" into title and its "value" into
 * value when each is present.
 */
package com.brinerio.cd.profile.career

import org.json.JSONObject

data class Career constructor(val json: JSONObject, var title: String ="", var value: String ="") {

    init {
        try {
            if (json.has("key")){
                title=json.getString("key")
            }
            if (json.has("value")){
              value=json.getString("value")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
