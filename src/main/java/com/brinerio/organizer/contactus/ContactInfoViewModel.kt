/*
 * Builds the app-details request for the Tournament module and sends it through the repository
 * inside viewModelScope, so the work is cancelled when the view model is cleared. Each call posts
 * Loading to xscResponse and then exactly one outcome: success, or an error carrying a message.
 * Only a response with status 0 also posts its body, converted to org.json, to organizerInfo. The
 * device and YouTube keys start empty and are filled from preferences in a coroutine launched at
 * construction.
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
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class ContactInfoViewModel(
    val app:Application,
    private val repository: AppRepository
):AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> get() = _xscResponse
    private var _organizerInfo = MutableLiveData<JSONObject>()
    val organizerInfo: LiveData<JSONObject>
        get() = _organizerInfo
    var deviceKey: String = ""
    var youtubeKey: String = ""


    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            youtubeKey = PrefUtils.getYoutubeApiKey("")
        }
    }

    /**
     * The device key is wrapped in a JSON object and sent as a string field named subAction,
     * alongside two fixed string parameters.
     */
    fun makeDetailsApiCall() = viewModelScope.launch {

        val subAction = JSONObject()

        try {
            subAction.put("DEVICE_KEY", deviceKey)
        } catch (e: java.lang.Exception) {
            Log.e("error=", e.toString())
        }
        val subActionEncoded = subAction.toString()
        val map = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-app-details",
            "subAction" to subActionEncoded
        )
        apiCall(map)
    }



    /**
     * postValue lets results be published from any thread. Any throwable other than IOException,
     * including one from parsing the body in handleResponse, is reported as a conversion error.
     */
    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {

        if (response.isSuccessful) {
            // A body with a non-zero XSCStatus becomes an error carrying the server's XSCMessage.
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == 0) {
                    // Only status 0 updates organizerInfo, converted from Gson to org.json for the
                    // fragment. Errors reach the fragment through xscResponse alone.
                    _organizerInfo.postValue(JSONObject(resultResponse.toString()))
                    Event(Resource.Success(resultResponse))
                }else{
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached when the HTTP call failed or the body was null, in which case the HTTP status
        // message becomes the error.
        return Event(Resource.Error(response.message()))
    }
}
