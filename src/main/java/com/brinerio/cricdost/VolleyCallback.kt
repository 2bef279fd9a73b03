/*
 * Helper calls one of these for each request it sends, and none when it is given no context, on
 * the main thread where Volley delivers its results.
 */
package com.brinerio.cricdost

import org.json.JSONObject

/**
 * Result of a Helper.makeRequestNew call: onSuccess gets the whole reply when XSCStatus is 0,
 * onFail the reply's text when the server answered with another status, and onError the reason
 * when no usable reply came (network failure, HTTP error, a body that is not JSON).
 */
interface VolleyCallback {
    fun onSuccess(json: JSONObject)

    fun onError(result: String)

    fun onFail(json: String)
}
