/*
 * Fetches a paged, filtered list of officials from the backend and exposes both the request status
 * and the accumulated list as LiveData. Construction loads device, location and user values from
 * preferences. makeApiCall builds a JSON filter and passes it to apiCall, which posts Loading and
 * then Success or Error. handleResponse parses the payload, appends to or replaces the list, and
 * advances currentPage from NEXT_PAGE, so currentPage is state shared between calls.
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
import com.brinerio.cd.dashboard.cric360.data.Official
import com.brinerio.cd.dashboard.cric360.data.OfficialsList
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

class OfficialsListViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    var deviceKey = ""
    /**
     * Sent as CURRENT_PAGE and replaced by NEXT_PAGE after each parsed response; setting it back
     * to 1 makes the next result replace the list.
     */
    var currentPage = 1
    private var latitude = 0.0
    private var longitude = 0.0
    var userId = ""
    var userPhone = ""
    var userName = ""

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> get() = _xscResponse

    private var _officialsList = MutableLiveData<MutableList<Official>>()
    /**
     * The same MutableList object is exposed as read-only, so in-place appends need notifyObserver
     * to reach observers.
     */
    val officialsList: LiveData<List<Official>> get() = _officialsList as LiveData<List<Official>>

    /**
     * Fields keep their defaults until this coroutine runs; the current latitude and longitude
     * (0.0) serve as fallbacks.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            latitude = PrefUtils.getUserLatitude(latitude)
            longitude = PrefUtils.getUserLongitude(longitude)
            userId = PrefUtils.getUserId("0")
            userPhone = PrefUtils.getUserMobile("")
            userName = PrefUtils.getName("")
        }
    }

    fun makeApiCall(searchKey: String, location: String, officialType: String): Job =
        viewModelScope.launch {
            var json: JSONObject
            json = JSONObject()
            try {
                json.put("DEVICE_KEY", deviceKey)
                json.put("CURRENT_PAGE", currentPage)
                json.put("LATITUDE",latitude)
                json.put("LONGITUDE", longitude)
                json.put("SEARCH_KEY",searchKey)
                json.put("BADGE_TYPE",officialType)

                // An empty location omits CITY_NAME entirely instead of sending an empty value.
                if (location.length > 0)
                    json.put("CITY_NAME",location)
            } catch (e: Exception) {
                // A failed put is only logged, and the request still goes out with the keys set so
                // far.
                Log.e("error=", e.toString())
            }
            var sub_action = json.toString()
            // The whole filter travels as one JSON string in subAction.
            val body: Map<String, String> = mapOf(
                Pair("mod", "Users"),
                Pair("actionType", "get-badge-user-list"),
                Pair("subAction", sub_action)
            )
            apiCall(body)
        }

    private suspend fun apiCall(body: Map<String, String>) {
        // Loading is posted before any network work, so observers see it first.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(body)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(com.brinerio.cd.R.string.no_internet_connection)
                        )
                    )
                )
            }

        } catch (t: Throwable) {
            // IOException maps to the network-failure message. Any other throwable maps to the
            // conversion message, including parse errors from handleResponse such as a missing
            // XSCStatus.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(com.brinerio.cd.R.string.network_failure)
                        )
                    )
                )
                else -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(com.brinerio.cd.R.string.conversion_error)
                        )
                    )
                )
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == 0) {
                    var searchObj = JsonObject()
                    // If XSCData is not an object, Success still carries an empty JsonObject and
                    // neither the list nor the page changes.
                    if (resultResponse.get("XSCData").isJsonObject) {
                        searchObj = resultResponse.getAsJsonObject("XSCData")
                        val searchResponse = Gson().fromJson(
                            searchObj,
                            OfficialsList::class.java
                        )
                        // Example: 10 items held and currentPage 2 gives 20 items after adding 10.
                        // An empty list or page 1 replaces the list instead.
                        if (_officialsList.value.isNullOrEmpty().not() && currentPage > 1) {
                            _officialsList.value?.addAll(searchResponse.USER_LIST)
                            notifyObserver(_officialsList)
                        } else {
                            // Direct value assignment needs the main thread, which the
                            // viewModelScope coroutine resumes on after makeRequest.
                            _officialsList.value =
                                searchResponse.USER_LIST.toMutableList()
                        }

                        if (searchObj.has("NEXT_PAGE")) {
                            // Example: NEXT_PAGE 3 makes the next call request page 3.
                            currentPage = searchObj.get("NEXT_PAGE").asInt
                        }
                    }
                    Event(Resource.Success(searchObj))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    private fun <T> notifyObserver(mutableData: MutableLiveData<T>) {

        // Reassigning the same object makes LiveData dispatch it again to active observers.
        mutableData.value = mutableData.value

    }
}
