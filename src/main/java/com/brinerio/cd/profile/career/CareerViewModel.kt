/*
 * Fetches a player's career stats from the server and publishes the results through one LiveData
 * stream wrapped in Event. init reads the device key and own player id from preferences.
 * makeApiCall picks a server action and builds a JSON subAction, then apiCall posts Loading,
 * checks connectivity, calls the repository and maps the reply with handleResponse. Each request
 * posts Loading first, then one Success or Error.
 */
package com.brinerio.cd.profile.career

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class CareerViewModel(
    val app: Application,
    val repository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Written only with postValue from coroutines; observers read the read-only xscResponse view.
     */
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    /**
     * These stay empty until the init coroutine finishes. A makeApiCall before then sends an empty
     * device key and compares against an empty own id.
     */
    var deviceKey = ""
    var myPlayerId = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            myPlayerId = PrefUtils.getPlayerId("")
        }
    }


    fun makeApiCall(type: String, playerId: String) {
        // For your own profile the action depends on the type: myPlayerId "42", playerId "42" and
        // "general_matches" give "user-external-career". Other players always get
        // "player-career-new", though the type is still sent as MATCH_TYPE.
        val endPoint = if (myPlayerId == playerId) {
            when (type) {
                "cd_matches" -> "player-career-new"
                "general_matches" -> "user-external-career"
                "total_matches"-> "user-total-career"
                else-> "player-career-new"
            }
        }else{
            "player-career-new"
        }

        // If building the JSON fails, subAction becomes an empty string and the request is still
        // sent.
        val subAction = try {
            JSONObject().apply {
                put("DEVICE_KEY", deviceKey)
                put("PLAYER_ID", playerId)
                put("MATCH_TYPE", type)
            }.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }

        val params = mapOf("mod" to "PlayerCareer", "actionType" to endPoint, "subAction" to subAction)
        viewModelScope.launch {
            apiCall(params)
        }
    }


    private suspend fun apiCall(params: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers see it even when the
        // result is the offline error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (!ConnectivityUtils.hasInternetConnection(app)) {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
                return
            }
            val response = repository.makeRequest(params)
            _xscResponse.postValue(handleResponse(response))
        } catch (t: Throwable) {
            // An IOException maps to the network-failure message. Any other throwable maps to the
            // conversion-error message, including one from handleResponse reading a missing field.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }


    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let {
                // An XSCStatus of 0 means success; any other value reports the server's
                // XSCMessage. If XSCStatus is absent, .asInt throws, and apiCall catches it.
                return if (it["XSCStatus"].asInt == 0) {
                    Event(Resource.Success(it))
                } else {
                    Event(
                        Resource.Error(
                            it["XSCMessage"].asString
                        )
                    )
                }
            }
        }
        // Reached for a non-2xx response or a null body; the error carries the HTTP status
        // message.
        return Event(Resource.Error(response.message()))
    }
}
