/*
 * Runs the match-list requests for MatchListFragment and reports each one as an Event on
 * xscResponse: first Loading, then Success with the parsed MatchList, or Error with a message. It
 * also holds the two values the fragment puts into every request: the device key, loaded once from
 * PrefUtils, and the page cursor that handleResponse moves forward.
 */
package com.brinerio.cd.profile.match

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response

class MatchListViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<MatchList>>>()
    val xscResponse: LiveData<Event<Resource<MatchList>>> = _xscResponse

    var deviceKey: String = ""
    /**
     * This is the page sent as CURRENT_PAGE. The fragment resets it to 1, and handleResponse
     * replaces it with the server's NEXT_PAGE.
     */
    var currentPage = 1

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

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

    /**
     * XSCData is read as a MatchList; its NEXT_PAGE, when present, becomes the page of the next
     * request.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<MatchList>> {
        if (response.isSuccessful) {
            // XSCStatus 0 means success, and a non-zero status returns XSCMessage as the error. A
            // successful HTTP answer with no body falls through to the HTTP message below.
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == 0) {
                    val data = resultResponse.getAsJsonObject("XSCData")
                    val matchList = Gson().fromJson(data, MatchList::class.java)
                    // A missing NEXT_PAGE leaves currentPage as it was. For example, after page 1
                    // an answer with NEXT_PAGE 2 makes the next scroll load page 2, while 0 or 1
                    // stops the fragment's scroll loads.
                    if (data.has("NEXT_PAGE")) {
                        currentPage = data.get("NEXT_PAGE").asInt
                    }
                    Event(Resource.Success(matchList))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
