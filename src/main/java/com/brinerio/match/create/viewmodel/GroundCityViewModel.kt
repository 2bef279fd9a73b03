/*
 * getCities builds the request; apiCall posts Loading and then one result on xscCity;
 * handleResponse turns a good reply into a CityListResponse with Gson. Each search launches its
 * own coroutine, so several typed keys can be in flight at once, and their results arrive in the
 * order the replies finish.
 */
package com.brinerio.match.create.viewmodel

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
import com.brinerio.match.create.model.CityListResponse
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Looks up the cities whose names match typed text (Ground / get-city-list), for the city fields
 * of the ground and academy forms.
 */
class GroundCityViewModel(val app: Application, private val repository: AppRepository) :
    AndroidViewModel(app) {

    private val _xscCity = MutableLiveData<Event<Resource<CityListResponse>>>()
    val xscCity: LiveData<Event<Resource<CityListResponse>>> = _xscCity

    fun getCities(searchKey: String): Job = viewModelScope.launch {
        val subAction = JSONObject()
        // The device key is read from PrefUtils on every search, not kept from creation as
        // CommonViewModel does.
        subAction.put("DEVICE_KEY", PrefUtils.getDeviceKey(""))
        subAction.put("SEARCH_KEY", searchKey)
        val map = mapOf(
            "mod" to "Ground",
            "actionType" to "get-city-list",
            "subAction" to subAction.toString()
        )
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading goes out first; as with any postValue, a fast reply may replace it before
        // observers see it.
        _xscCity.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscCity.postValue(handleResponse(response))
            } else {
                _xscCity.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException means the network failed; a Gson failure or an absent field in
            // handleResponse lands in the other branch.
            when (t) {
                is IOException -> _xscCity.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscCity.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<CityListResponse>> {
        if (response.isSuccessful) {
            // XSCStatus 0 maps the whole reply onto CityListResponse, e.g. XSCData ["A", "B"]
            // gives two names; any other status passes XSCMessage on as the error.
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == 0) {
                    Event(Resource.Success(Gson().fromJson(resultResponse, CityListResponse::class.java)))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // A failed HTTP status or an empty body gives the HTTP status message.
        return Event(Resource.Error(response.message()))
    }
}
