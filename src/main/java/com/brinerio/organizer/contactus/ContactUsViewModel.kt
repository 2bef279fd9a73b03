/*
 * Requests the organizer's app details from the repository and publishes the outcome on two
 * LiveData streams. makeDetailsApiCall builds a parameter map, and apiCall posts Loading, checks
 * connectivity, makes the request and maps the response through handleResponse. A body whose
 * XSCStatus is 0 goes to organizerInfo and also becomes Success. Other statuses, unsuccessful HTTP
 * responses, missing bodies, lack of connectivity and thrown exceptions all become Error events
 * with a message.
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

import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

class ContactUsViewModel(val app: Application, private val repository: AppRepository) :
    AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> get() = _xscResponse

    private var _organizerInfo = MutableLiveData<JsonObject>()
    val organizerInfo: LiveData<JsonObject>
        get() = _organizerInfo

    var deviceKey = ""
    var youtubeKey = ""

    /**
     * Both keys keep the empty default until this coroutine assigns them, so a details call made
     * before then sends an empty DEVICE_KEY.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")!!
            youtubeKey = PrefUtils.getYoutubeApiKey("")!!
        }
    }

    fun makeDetailsApiCall() = viewModelScope.launch {
        val json = JSONObject()
        try {
            json.put("DEVICE_KEY", deviceKey)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        // The device key is sent as a JSON string inside one parameter; for example, a deviceKey
        // of k1 gives {"DEVICE_KEY":"k1"}.
        val subAction = json.toString()
        val map = mapOf<String, String>(
            "mod" to "Tournament",
            "actionType" to "get-app-details",
            "subAction" to subAction,
        )
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event((Resource.Loading())))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (e: Throwable) {
            if (e is IOException) {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            // A null body falls through to the final return, which uses the HTTP status message.
            response.body()?.let { dataSet ->
                return when (dataSet.get("XSCStatus").asInt) {
                    0 -> {
                        // Posted before Success is returned, so the fragment's organizerInfo
                        // observer updates the title from this same body.
                        _organizerInfo.postValue(dataSet)
                        Event(Resource.Success(dataSet))
                    }
                    else -> {
                        val xscMessage = dataSet.get("XSCMessage").asString
                        Event(Resource.Error(xscMessage))
                    }
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

}
