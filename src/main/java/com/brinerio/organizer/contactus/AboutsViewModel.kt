/*
 * Requests app details from a remote endpoint and exposes the result through two LiveData streams.
 * makeDetailsApiCall wraps the device key in a JSON string, builds a fixed request map and hands
 * it to apiCall. apiCall posts Loading, checks connectivity, sends the request and converts the
 * outcome into an Event-wrapped Resource. handleResponse judges success by the XSCStatus field
 * and, on success, also posts the body as an org.json object to organizerInfo. Every failure path
 * ends as Resource.Error carrying a message string.
 */
package com.brinerio.organizer.contactus

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.organizer.R
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class AboutsViewModel(val app: Application, private val repository: AppRepository) : AndroidViewModel(app) {

    /**
     * Carries the request state, Loading, Success or Error, each wrapped in an Event.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> get() = _xscResponse


    /**
     * Receives only bodies whose XSCStatus is 0.
     */
    private var _organizerInfo = MutableLiveData<JSONObject>()
    val organizerInfo : LiveData<JSONObject> get() = _organizerInfo


    /**
     * Filled from PrefUtils inside a coroutine launched in init; makeDetailsApiCall reads
     * deviceKey at the moment it runs.
     */
    var deviceKey = ""
    var youtubeKey = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            youtubeKey = PrefUtils.getYoutubeApiKey("")
        }
    }
    /**
     * Returns the launched Job so a caller can wait on or cancel the request.
     */
    fun makeDetailsApiCall(): Job = viewModelScope.launch {
        val jsonObject = JSONObject()

        try {
            // If put throws, the error is only logged and subAction is built without the key.
            jsonObject.put("DEVICE_KEY", deviceKey)

        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        // For example, a device key abc gives the text {"DEVICE_KEY":"abc"}.
        val subAction = jsonObject.toString()

        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-app-details",
            "subAction" to subAction
        )
        apiCall(params)
    }

    private suspend fun apiCall(params: Map<String, String>) {
        // Loading is posted first; postValue from any thread is delivered on the main thread, and
        // several posts made before delivery collapse to the last one.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(params)
                _xscResponse.postValue(handleResponse(response))
            } else {
                val err = app.getString(R.string.no_internet_connection)
                _xscResponse.postValue(Event(Resource.Error(err)))
            }
        } catch (t: Throwable) {
            // An IOException from the transport maps to network_failure; any other throwable, such
            // as a missing XSCStatus field in handleResponse, maps to conversion_error.
            when (t) {
                is IOException -> {
                    val err = app.getString(R.string.network_failure)
                    _xscResponse.postValue(Event(Resource.Error(err)))
                }
                else -> {
                    val err = app.getString(R.string.conversion_error)
                    _xscResponse.postValue(Event(Resource.Error(err)))
                }
            }
        }
    }


    /**
     * Trace: a 2xx reply with XSCStatus 0 posts organizerInfo and yields Success; XSCStatus 1 with
     * XSCMessage "x" yields Error("x"); a non-2xx reply yields Error with the HTTP status message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->

                return if (resultResponse["XSCStatus"].asInt == 0) {

                    // Converts the Gson object through its string form, because the fragment reads
                    // it with org.json.
                    val jsonObject: JSONObject = JSONObject(resultResponse.toString())
                    _organizerInfo.postValue(jsonObject)

                    Event(Resource.Success(resultResponse))
                } else {

                    Event(Resource.Error(resultResponse["XSCMessage"].asString))
                }
            }
        }
        // Reached for unsuccessful responses and also for successful ones whose body is null.
        return Event(Resource.Error(response.message()))
    }

}
