/*
 * Fetches a user's match timeline page by page from the server and exposes both the raw request
 * state and the accumulated match list. makeApiCall builds the request from deviceKey, currentPage
 * and the filters, and apiCall posts Loading and then the outcome. handleResponse parses XSCData
 * into ProfileTimeline, then either appends to or replaces the list, and advances currentPage from
 * NEXT_PAGE. Results replace the list whenever currentPage is 1 or the list is empty, so a fresh
 * search has to reset currentPage first. deviceKey is loaded asynchronously in init, so a request
 * made before that finishes sends an empty key.
 */
package com.brinerio.cd.profile.timeline

import android.app.Application
import android.util.Log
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class TimelineViewModel(val app: Application, private val repository: AppRepository) :
    AndroidViewModel(app) {

    /**
     * Each emission is wrapped in Event; observers receive Loading, Success carrying XSCData, or
     * Error with a message.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse
    private var _matchList = MutableLiveData<MutableList<ProfileTimeline.MyMatch>>()
    val matchList: LiveData<MutableList<ProfileTimeline.MyMatch>>
        get() = _matchList

    var deviceKey: String = ""
    /**
     * currentPage is sent as CURRENT_PAGE and overwritten by the server's NEXT_PAGE after each
     * successful response.
     */
    var currentPage = 1
    var isLoading = false

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }



    /**
     * Returns the launched Job. A non-empty matchType wins and the dates are then ignored; the
     * dates are sent only when both are non-empty.
     */
    fun makeApiCall(searchKey: String, matchType: String, startDate: String, endDate: String) =
        viewModelScope.launch {
            val subAction = JSONObject().apply {
                try {
                    put("DEVICE_KEY", deviceKey)
                    put("CURRENT_PAGE", currentPage)
                    put("SEARCH_KEY", searchKey)
                    if (matchType.isNotEmpty() && matchType.length > 0) {
                        put("TIME_LINE_TYPE", matchType)
                    } else if (startDate.isNotEmpty() && endDate.isNotEmpty() && startDate.length > 0 && endDate.length > 0) {
                        put("START_DATE", startDate)
                        put("END_DATE", endDate)
                    }
                } catch (e: Exception) {
                    // If put throws, the error is only logged and the request goes out with
                    // whatever fields were already added.
                    Log.e("error=", e.toString())
                }
            }.toString()

            // subAction travels as a JSON string inside the flat map, next to the mod and
            // actionType keys.
            val map = mapOf(
                "mod" to "Player",
                "actionType" to "get-user-timeline",
                "subAction" to subAction
            )
            apiCall(map)
        }

    /**
     * To make network call to server: posts the loading state, checks network connectivity and,
     * if connected, sends the request.
     *
     * The handled response is posted; a failure posts a network or conversion error.
     *
     */
    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers see Loading even when the
        // device is offline.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException maps to network_failure; any other throwable, including parsing failures
            // raised inside handleResponse, maps to conversion_error.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * @param response This method handles the response received from the server.
     * Checks if the response is successful, then processes the data.
     * Converts the data into a timeline model, appends to or replaces the match list,
     * updates the next page, and returns the response.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultJSON ->
                return if (resultJSON.get("XSCStatus").asInt == 0) {
                    val data = resultJSON.getAsJsonObject("XSCData")
                    val profileTimeline = Gson().fromJson(data, ProfileTimeline::class.java)

                    // Example: with currentPage 2 and 10 loaded matches, the new page is appended;
                    // addAll mutates the list in place, so observers are notified explicitly.
                    if (!_matchList.value.isNullOrEmpty() && currentPage > 1) {
                        _matchList.value?.addAll(profileTimeline.TIME_LINE)
                        notifyObserver(_matchList)
                    } else {
                        _matchList.value = profileTimeline.TIME_LINE.toMutableList()
                    }
                    // Without NEXT_PAGE, currentPage stays unchanged.
                    if (data.has("NEXT_PAGE")) {
                        currentPage = data.get("NEXT_PAGE").asInt
                    }

                    Event(Resource.Success(data))
                } else {
                    Event(Resource.Error(resultJSON.get("XSCMessage").asString))
                }
            }
        }
        // Reached for a non-2xx response or a null body, reporting the HTTP status message.
        return Event(Resource.Error(response.message()))
    }

    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        // Reassigning the same instance makes LiveData re-dispatch to observers after an in-place
        // change; setValue must run on the main thread.
        liveData.value = liveData.value
    }
}
