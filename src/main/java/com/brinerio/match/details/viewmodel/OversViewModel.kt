/*
 * getOvers builds the request map, and apiCall sends it through AppRepository. apiCall posts a
 * loading state and then one success or error, each wrapped in an Event, to xscResponse.
 * handleResponse turns the Retrofit reply into that state from the XSCStatus, XSCData and
 * XSCMessage fields.
 */
package com.brinerio.match.details.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brinerio.cd.R
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.match.data.MatchOverData
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

/**
 * Loads a match's overs (mod Match, actionType get-match-overs) and posts them decoded as
 * MatchOverData.
 */
class OversViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Written only in this class, with postValue; observers read it through the read-only
     * xscResponse.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<MatchOverData>>>()
    val xscResponse: LiveData<Event<Resource<MatchOverData>>> = _xscResponse

    /**
     * Each call launches its own coroutine in viewModelScope, which is cancelled when the view
     * model is cleared. Calls are not merged, so two quick calls send two requests.
     */
    fun getOvers(matchId: Int): Job = viewModelScope.launch {
        val subAction = JSONObject()
        subAction.put("DEVICE_KEY", PrefUtils.getDeviceKey(""))
        // subAction travels as a JSON string inside the form map. For example, match 42 puts
        // MATCH_ID 42 beside the device key.
        subAction.put("MATCH_ID", matchId)
        apiCall(
            mapOf(
                "mod" to "Match",
                "actionType" to "get-match-overs",
                "subAction" to subAction.toString()
            )
        )
    }

    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            // Without a connection no request is made, and the error carries the
            // no_internet_connection text.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection)))
                )
            }
        } catch (t: Throwable) {
            // An IOException from the request becomes network_failure. Any other throwable, such
            // as an absent XSCStatus or Gson failing on XSCData inside handleResponse, becomes
            // conversion_error.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure)))
                )
                else -> _xscResponse.postValue(
                    Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error)))
                )
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<MatchOverData>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse["XSCStatus"].asInt == 0) {
                    Event(Resource.Success(Gson().fromJson(resultResponse["XSCData"], MatchOverData::class.java)))
                } else Event(Resource.Error(resultResponse["XSCMessage"].asString))
            }
        }
        // Reached for an unsuccessful HTTP reply, or a successful one with no body; the HTTP
        // status message becomes the error text.
        return Event(Resource.Error(response.message()))
    }
}
