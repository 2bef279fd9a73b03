/*
 * Each call builds a POST StringRequest whose form fields come from getParams. The request goes
 * into one queue shared by all callers, and the reply reaches the VolleyCallback through one of
 * its methods.
 */
package com.brinerio.cricdost

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.brinerio.cd.BuildConfig
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends a request to the backend with Volley, for the screens that take the reply in a callback
 * instead of through a view model. The request is the one AppRepository sends: the form fields mod,
 * actionType and subAction (a JSON text), posted to the base URL's api path.
 */
object Helper {

    /**
     * Created on first use and kept for the life of the process.
     */
    private var requestQueue: RequestQueue? = null

    /**
     * Built from the application context, so the queue does not hold on to the activity that made
     * the call.
     */
    private fun queue(context: Context): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }

    /**
     * Nothing is sent without a context (a fragment that is no longer attached). The tag is set on
     * the request in the queue.
     */
    fun makeRequestNew(
        mod: String,
        actionType: String,
        subAction: String,
        tag: String,
        context: Context?,
        callback: VolleyCallback
    ) {
        if (context == null) return
        val request = object : StringRequest(
            Request.Method.POST, BuildConfig.BASE_URL + "api",
            { response ->
                val json = try {
                    // A body that is not JSON becomes null here and is reported through onError.
                    JSONObject(response)
                } catch (e: JSONException) {
                    null
                }
                when {
                    json == null -> callback.onError("The reply is not JSON")
                    // A reply without XSCStatus counts as -1 and so goes to onFail, as does any
                    // status other than 0.
                    json.optInt("XSCStatus", -1) == 0 -> callback.onSuccess(json)
                    else -> callback.onFail(json.toString())
                }
            },
            { error -> callback.onError(error.message ?: error.toString()) }
        ) {
            // StringRequest sends these as a form-encoded POST body.
            override fun getParams(): MutableMap<String, String> = hashMapOf(
                "mod" to mod,
                "actionType" to actionType,
                "subAction" to subAction
            )
        }
        request.tag = tag
        queue(context).add(request)
    }
}
