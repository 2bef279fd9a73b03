/*
 * Runs a repository request on the view model's coroutine scope and publishes the outcome through
 * xscResponse as one-shot events: Loading first, then Success or Error. A successful HTTP response
 * whose body has XSCStatus 0 becomes Success and is also copied into responseData as an org.json
 * JSONObject. A nonzero status gives an Error carrying XSCMessage. Offline, IOException and other
 * throwables each map to their own string resource. updateInfo sends the same request but
 * publishes nothing.
 */
package com.brinerio.organizer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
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

class GeneralViewModel(val app: Application, private   val repository: AppRepository) : AndroidViewModel(app) {

    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    private var _responseData = MutableLiveData<JSONObject>()
    /**
     * Assigned from PrefUtils inside a coroutine launched at construction, so it is not yet set
     * when the constructor returns.
     */
    var deviceKey = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    val responseData: LiveData<JSONObject>
        get() = _responseData

    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    fun makeDetailsApiCall(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }

    fun updateInfo(map: Map<String, String>): Job  = viewModelScope.launch {
        if (ConnectivityUtils.hasInternetConnection(app)) {
            repository.makeRequest(map)
        }
    }


    private suspend fun apiCall(map: Map<String, String>) {

        // Loading is posted before the connectivity check, so observers see Loading followed by
        // Error even when offline.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse((response)))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // Throwables raised while reading XSCStatus or XSCMessage inside handleResponse also
            // land here, as conversion_error.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }

    }


    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse.get("XSCStatus").asInt == 0) {
                    // Uses postValue because this runs inside a coroutine. The Gson tree is
                    // serialized and reparsed to produce an org.json copy.
                    _responseData.postValue(JSONObject(resultResponse.toString()))
                    return Event(Resource.Success(resultResponse))
                } else {
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached for non-2xx responses and for a successful response with a null body, because
        // let then yields null and falls through.
        return Event(Resource.Error(response.message()))
    }


}
