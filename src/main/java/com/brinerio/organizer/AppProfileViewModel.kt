/*
 * Loads the client app's profile details from the backend and splits them into LiveData streams
 * for the screen. makeDetailsApiCall puts the device key into a JSON string as subAction, and
 * makeRequest sends the request map through the repository after a connectivity check.
 * handleResponse unpacks each reply, publishing the profile, team list and tournament list. Every
 * Loading, Success or Error outcome is wrapped in an Event and written to _xscResponse.
 */
package com.brinerio.organizer

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.organizer.data.AppProfile
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class AppProfileViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    private val _appDetails = MutableLiveData<AppProfile>()
    val appDetails:  LiveData<AppProfile> = _appDetails
    private val _teamList = MutableLiveData<JsonArray>()
    val teamList: LiveData<JsonArray> = _teamList
    private val _tournList = MutableLiveData<JsonArray>()
    val tournList: LiveData<JsonArray> = _tournList

    /**
     * Starts empty and is filled from PrefUtils by the coroutine in init; the request uses
     * whatever value it holds when its own coroutine runs.
     */
    var deviceKey: String = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }
    fun makeDetailsApiCall(): Job {
        return viewModelScope.launch {
            val subVars = JSONObject()
            try {
                // JSONObject.put can throw JSONException, so the catch logs it and the request is
                // still sent.
                subVars.put("DEVICE_KEY",deviceKey)
            } catch (error : Exception) {
                Log.e("error=",error.toString())
            }
            val subAction = subVars.toString()
            val actionVars = mapOf(
                "mod" to "Player",
                "actionType" to "get-client-app-detail",
                "subAction" to subAction
            )
            makeRequest(actionVars)
        }
    }

    private suspend fun makeRequest(screenVars: Map<String, String>) {
        // Loading is posted before the outcome, and postValue lets this run off the main thread.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(screenVars)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        }catch (t: Throwable) {
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Returns Success only for an HTTP success with a body and XSCStatus 0. A nonzero status gives
     * Error with XSCMessage, and a null body or HTTP failure gives Error with the HTTP message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>>{
        if(response.isSuccessful){
            response.body()?.let { resultResponse ->
                val xscstatus = resultResponse.get("XSCStatus").asInt
                if(xscstatus == 0){
                    // Stays empty when XSCData is not an object, so Success then carries {} and no
                    // LiveData changes.
                    var xscData = JsonObject()
                    if (resultResponse.get("XSCData").isJsonObject) {
                        xscData = resultResponse.getAsJsonObject("XSCData")
                        val appData: AppProfile =  Gson().fromJson(xscData, AppProfile::class.java)
                        _appDetails.postValue(appData)
                        if (xscData.get("TEAM_LIST").isJsonArray) {
                            _teamList.postValue(xscData.get("TEAM_LIST").asJsonArray)
                        }
                        if (xscData.get("TOURNAMENT_LIST").isJsonArray) {
                            _tournList.postValue(xscData.get("TOURNAMENT_LIST").asJsonArray)
                        }
                    }
                    return Event(Resource.Success(xscData))
                }else{
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

}
