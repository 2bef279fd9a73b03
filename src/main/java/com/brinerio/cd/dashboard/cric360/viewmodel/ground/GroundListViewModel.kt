/*
 * Fetches a paged list of cricket grounds and exposes both the raw server reply and the
 * accumulated ground list to observers. makeApiCall builds a JSON filter from the stored device
 * key and location plus currentPage. apiCall posts Loading and then the outcome. handleResponse
 * parses the reply, merges the page into groundList and advances currentPage.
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
import com.brinerio.cd.dashboard.cric360.data.CdGroundList
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class GroundListViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Carries Loading, Error or Success for every request; on success the payload is XSCData, or
     * an empty object when XSCData is not an object.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    private var _groundList: MutableLiveData<MutableList<CdGround>> = MutableLiveData()
    val groundList: LiveData<MutableList<CdGround>>
        get() = _groundList

    /**
     * Filled from preferences by the init coroutine; until it has run, requests carry the empty
     * key and 0.0 coordinates.
     */
    var deviceKey: String = ""
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Page to request next; a first call with 1 whose reply holds NEXT_PAGE 2 makes the following
     * call ask for page 2, and setting it to 1 or below makes the next reply replace the list.
     */
    var currentPage: Int = 1

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            latitude = PrefUtils.getUserLatitude(0.0)
            longitude = PrefUtils.getUserLongitude(0.0)
        }
    }

    fun makeApiCall(searchKey: String, location: String) = viewModelScope.launch {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", deviceKey)
            jsonObject.put("CURRENT_PAGE", currentPage)
            jsonObject.put("LATITUDE", latitude)
            jsonObject.put("LONGITUDE", longitude)
            jsonObject.put("SEARCH_KEY", searchKey)
            // CITY_NAME is left out entirely when location is empty, rather than sent blank.
            if (location.isNotEmpty()) jsonObject.put("CITY_NAME", location)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        val jsonString = jsonObject.toString()
        // The filter travels as a JSON string in subAction, next to fixed mod and actionType
        // values.
        val queryParams = mapOf(
            "mod" to "Ground",
            "actionType" to "get-all-grounds",
            "subAction" to jsonString
        )
        apiCall(queryParams)
    }

    private suspend fun apiCall(queryParams: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers see it even when the
        // request ends with the no-internet error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(queryParams)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException maps to the network failure message; any other throwable, such as a
            // parse failure in handleResponse, maps to the conversion error message.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == 0) {
                    var xscData = JsonObject()
                    if (resultResponse["XSCData"].isJsonObject) {
                        xscData = resultResponse.getAsJsonObject("XSCData")
                        val grounds = Gson().fromJson(xscData, CdGroundList::class.java)
                        // The page replaces the list when none is held or currentPage is 1 or
                        // below; otherwise it is appended in place and observers are notified
                        // again.
                        if (_groundList.value.isNullOrEmpty() || currentPage <= 1) {
                            _groundList.value = grounds.GROUND_LIST.toMutableList()
                        } else {
                            _groundList.value?.addAll(grounds.GROUND_LIST)
                            _groundList.notifyObserver()
                        }
                        // Without NEXT_PAGE, currentPage keeps its value.
                        if (xscData.has("NEXT_PAGE")) {
                            currentPage = xscData.get("NEXT_PAGE").asInt
                        }
                    }
                    Event(Resource.Success(xscData))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached for an unsuccessful HTTP response or a successful one with a null body; the
        // Error carries the HTTP status message.
        return Event(Resource.Error(response.message()))
    }

    // Re-assigns the current value so observers are notified of in-place list changes.
    private fun <T> MutableLiveData<T>.notifyObserver() {
        this.value = this.value
    }
}
