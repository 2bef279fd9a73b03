/*
 * Runs one repository request built from a map of parameters and publishes its progress and
 * outcome as Event-wrapped Resource values on LiveData. makeApi launches a coroutine in
 * viewModelScope. That coroutine posts Loading, checks connectivity, calls the repository and
 * turns the HTTP response into Success or Error through handleResponse. Thrown failures become
 * localized error strings. deviceKey is loaded from preferences asynchronously at construction.
 */
package com.brinerio.cd.dashboard.cric360.viewmodel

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
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class WriteReviewViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Written with postValue, so updates can come from any coroutine thread and observers receive
     * them on the main thread.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> =
        _xscResponse

    var deviceKey : String = ""
    var currentPage = 1

    init {
        viewModelScope.launch {
            // Until this coroutine finishes, deviceKey keeps its initial value, so code reading it
            // right after construction may not see the stored key.
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }
    fun makeApi(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Posted before the connectivity check so observers always enter a loading state, even
        // when the request fails at once.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {

                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))

            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.no_internet_connection
                            )
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            // handleResponse runs inside the try, so a missing or non-numeric XSCStatus throws and
            // ends here as a conversion error. IOException maps to a network failure.
            when (t) {
                is IOException ->
                    _xscResponse.postValue(
                        Event(
                            Resource.Error(
                                app.getString(
                                    R.string.network_failure
                                )
                            )
                        )
                    )
                else -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.conversion_error
                            )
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
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached for non-2xx responses or a null body, and reports the HTTP status message.
        return Event(Resource.Error(response.message()))
    }

}
