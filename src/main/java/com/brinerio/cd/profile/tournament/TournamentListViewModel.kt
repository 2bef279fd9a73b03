/*
 * Runs a repository request on the view model's coroutine scope and publishes the outcome to
 * observers as one-shot events wrapping Loading, Success or Error resources. makeApiCall launches
 * apiCall, which posts Loading, checks connectivity, sends the map through the repository and
 * turns the reply into a result with handleResponse. An IOException and every other throwable map
 * to separate localized error messages. The device key is read from preferences in the background
 * when the view model is created.
 */
package com.brinerio.cd.profile.tournament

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException

class TournamentListViewModel(
    val app: Application,
    val repository: AppRepository
) : AndroidViewModel(app) {
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    var currentPage = 1
    var deviceKey: String = ""

    init {
        viewModelScope.launch {
            // deviceKey keeps its initial value until this coroutine finishes, so reads made right
            // after construction may not see the stored key.
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers get a progress state even
        // when an offline error follows.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(Resource.Error(app.getString(R.string.no_internet_connection)))
                )
            }
        } catch (t: Throwable) {
            // Throwables raised inside handleResponse, such as a missing XSCStatus field, land
            // here too and map to the conversion error message.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(Resource.Error(app.getString(R.string.network_failure)))
                )
                else -> _xscResponse.postValue(
                    Event(Resource.Error(app.getString(R.string.conversion_error)))
                )
            }
        }
    }

    /**
     * An HTTP success with XSCStatus 0 yields XSCData as Success; XSCStatus 3, for example, yields
     * Error carrying XSCMessage; a failed HTTP status or a null body falls through to Error with
     * the HTTP message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { res ->
                when (res.get("XSCStatus").asInt) {
                    0 -> {
                        return Event(Resource.Success(res.get("XSCData").asJsonObject))
                    }
                    else -> return Event(Resource.Error(res.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
