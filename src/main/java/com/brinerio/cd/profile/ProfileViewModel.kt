/*
 * Fetches the user's profile from the server and exposes each stage through xscResponse as a
 * one-shot Event: Loading first, then Success with a User or Error with a message. getUserDataApi
 * builds the request map and launches apiCall in viewModelScope. apiCall checks connectivity,
 * calls the repository and passes the response to handleResponse, which reads the XSCStatus,
 * XSCData and XSCMessage fields.
 */
package com.brinerio.cd.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class ProfileViewModel(
    private val app: Application,
    private val repository: AppRepository,
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<User>>>()
    var xscResponse: LiveData<Event<Resource<User>>> = _xscResponse

    var deviceKey: String = ""

    /**
     * The device key is read in a coroutine, so a getUserDataApi call made before that finishes
     * sends deviceKey's initial value.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    fun getUserDataApi() {
        // The key goes into subAction as a JSON string, e.g. {"DEVICE_KEY":"k1"}, not as its own
        // map entry.
        val subjJson = JSONObject()
        try {
            subjJson.put("DEVICE_KEY", deviceKey)
        } catch (e: Exception) {
        }
        val requestMap = mapOf("mod" to "Player",
            "actionType" to "get-user-profile-details",
            "subAction" to subjJson.toString()
        )
        viewModelScope.launch {
            apiCall(requestMap)
        }
    }

    private suspend fun apiCall(
        requestMap: Map<String, String>
    ) {
        try {
            // Loading is posted before the connectivity check, so observers see it even when no
            // request is sent.
            _xscResponse.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val apiResponse = repository.makeRequest(requestMap)
                _xscResponse.postValue(handleResponse(apiResponse))
            } else {
                val message = app.getString(R.string.no_internet_connection)
                _xscResponse.postValue(Event(Resource.Error(message)))
            }
        } catch (t: Throwable) {
            // IOException maps to the network-failure message. Any other throwable maps to the
            // conversion-error message, including one thrown inside handleResponse by a missing
            // XSCStatus or XSCData field.
            when (t) {
                is IOException -> {
                    val message = app.getString(R.string.network_failure)
                    _xscResponse.postValue(Event(Resource.Error(message)))
                }
                else -> {
                    val message = app.getString(R.string.conversion_error)
                    _xscResponse.postValue(Event(Resource.Error(message)))
                }
            }
        }
    }

    private fun handleResponse(resp: Response<JsonObject>): Event<Resource<User>> {
        if (resp.isSuccessful) {
            resp.body()?.let {
                // A status of 0 means success, and XSCData is parsed into a User by Gson. Any
                // other status returns XSCMessage as the error.
                val responseBody: Event<Resource<User>> = if (it["XSCStatus"].asInt == 0) {
                    val dataJson = it["XSCData"].asJsonObject
                    Event(Resource.Success(Gson().fromJson(dataJson.toString(), User::class.java)))
                } else {
                    Event(Resource.Error(it["XSCMessage"].asString))
                }
                return responseBody
            }
        }
        // Reached for an HTTP status outside 200–299 or an empty body, and it reports the HTTP
        // status message.
        return Event(Resource.Error(resp.message()))
    }

}
