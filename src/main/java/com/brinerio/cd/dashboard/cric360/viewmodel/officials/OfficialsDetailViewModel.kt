/*
 * Fetches one official's details from the backend and exposes both the request state and the
 * parsed Official through LiveData. The init block loads the device key from preferences.
 * makeDetailsApiCall builds the request and passes it to apiCall, which posts Loading and then an
 * error or the result of handleResponse. handleResponse also publishes the parsed Official.
 */
package com.brinerio.cd.dashboard.cric360.viewmodel.officials

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.data.Official
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class OfficialsDetailViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Every state is wrapped in Event and set with postValue, so it can be updated from any
     * thread.
     */
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> get() = _xscResponse
    private var _officialDetail = MutableLiveData<Official>()
    val officialDetail: LiveData<Official> get() = _officialDetail
    var deviceKey: String = ""
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * makeDetailsApiCall reads deviceKey when it runs, so it relies on this coroutine having
     * already stored the key.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            latitude = PrefUtils.getUserLatitude(0.0)
            longitude = PrefUtils.getUserLongitude(0.0)
        }
    }

    fun makeDetailsApiCall(officialId: Int, officialType: String): Job = viewModelScope.launch {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", deviceKey)
            jsonObject.put("BADGE_TYPE", officialType)
            jsonObject.put("OFFICIAL_ID", officialId)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        // For officialId 7 and officialType "umpire", subAction becomes
        // {"DEVICE_KEY":<key>,"BADGE_TYPE":"umpire","OFFICIAL_ID":7}.
        val jsonData = jsonObject.toString()
        val map = mapOf(
            "mod" to "Users",
            "actionType" to "get-official-details",
            "subAction" to jsonData
        )
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers see it even when the
        // request fails at once.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // Any other throwable becomes a conversion error, including a missing XSCStatus or a
            // Gson failure in handleResponse.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Success needs an HTTP success, a non-null body and XSCStatus 0. A nonzero status returns the
     * server's XSCMessage as the error. An HTTP failure or a null body returns response.message().
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse.get("XSCStatus").asInt == 0) {
                    // officialDetail changes only when XSCData is a non-empty array, and only its
                    // first element is parsed. Otherwise Success is still returned and the earlier
                    // detail stays.
                    if (resultResponse.get("XSCData").isJsonArray) {
                        val officialArray = resultResponse.getAsJsonArray("XSCData")
                        if (officialArray.size() > 0) {
                            val details = officialArray.get(0).asJsonObject
                            val officialObject = Gson().fromJson(details, Official::class.java)
                            _officialDetail.postValue(officialObject)
                        }
                    }
                    return Event(Resource.Success(resultResponse))
                } else {
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
