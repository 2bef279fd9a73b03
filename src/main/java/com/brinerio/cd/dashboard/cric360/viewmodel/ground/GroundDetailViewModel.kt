/*
 * Fetches one ground's details from a remote endpoint and exposes the result through two LiveData
 * streams. The init coroutine loads the device key and stored coordinates from preferences.
 * makeDetailsApiCall builds the request map and hands it to apiCall, which posts Loading, checks
 * connectivity, calls the repository and maps the reply through handleResponse. On success
 * handleResponse also parses GROUND_DETAILS into a CdGround for groundDetail, while xscResponse
 * carries either the XSCData payload or an error text wrapped in an Event.
 */
package com.brinerio.cd.dashboard.cric360.viewmodel.ground

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.data.CdGround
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

class GroundDetailViewModel(val app: Application, private val repository: AppRepository) :
    AndroidViewModel(app) {
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse
    private  var latitude:Double = 0.0
    private  var longitude:Double = 0.0
    private var _groundDetail = MutableLiveData<CdGround>()
    val groundDetail: LiveData<CdGround>
        get() = _groundDetail

    /**
     * Filled by the init coroutine; makeDetailsApiCall reads it at call time, so a request made
     * before that coroutine finishes carries the initial value.
     */
    var deviceKey = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("");
            latitude = PrefUtils.getUserLatitude(0.0)
            longitude = PrefUtils.getUserLongitude(0.0)
        }
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared; the
     * returned Job lets callers wait or cancel.
     */
    fun makeDetailsApiCall(groundId: Int) = viewModelScope.launch {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", deviceKey)
            subAction.put("GROUND_ID", groundId)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }

        // The repository takes a flat string map, so subAction is sent as serialized JSON, e.g.
        // {"DEVICE_KEY":"…","GROUND_ID":12}.
        val data = mapOf(
            "mod" to "Ground",
            "actionType" to "get-ground-details-new",
            "subAction" to subAction.toString()
        )
        apiCall(data)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted first so observers can show progress before any outcome arrives.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (!ConnectivityUtils.hasInternetConnection(app)) {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
                return
            }
            val response = repository.makeRequest(map)
            _xscResponse.postValue(handleResponse(response))
        } catch (t: Throwable) {
            // IOException maps to network_failure; any other throwable, such as a missing
            // XSCStatus or a malformed field met in handleResponse, maps to conversion_error.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.network_failure
                            )
                        )
                    )
                )
                else -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.conversion_error
                            )
                        )
                    )
                )
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse.get("XSCStatus").asInt == 0) {
                    var xscData = JsonObject()
                    // When XSCData is not an object, Success still carries an empty JsonObject and
                    // groundDetail keeps its previous value.
                    if (resultResponse.get("XSCData").isJsonObject) {
                        xscData = resultResponse.getAsJsonObject("XSCData")
                        val groundDetails = xscData.getAsJsonObject("GROUND_DETAILS")
                        val gson = Gson()
                        val data = gson.fromJson(groundDetails,CdGround::class.java)
                        _groundDetail.postValue(data)
                    }

                    return Event(Resource.Success(xscData))
                }

                val errorMsg = resultResponse["XSCMessage"].asString
                return Event(Resource.Error(errorMsg))
            }
        }
        // Reached for a non-2xx reply or a null body, and reports the HTTP status message.
        return Event(Resource.Error(response.message()))
    }
}
