/*
 * Fetches the live video list through the repository and publishes each request's progress and
 * outcome as LiveData. Preference keys are read in a coroutine launched at construction.
 * makeDetailsApiCall builds the request from the device key, apiCall posts a loading state and
 * then one result, and handleResponse turns the reply into a success or error event. A successful
 * reply's data object is also pushed to videoList. The device key sent is whatever the init
 * coroutine has assigned by the time the request is built.
 */
package com.brinerio.organizer

import android.app.Application
import android.util.Log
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

class AppVideosViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Each event wraps one Resource state, so a posted loading state or outcome can be handled
     * once by an observer.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    /**
     * Updated only when a reply has XSCStatus 0 and its XSCData is an object; errors leave the
     * last list in place.
     */
    private var _videoList = MutableLiveData<JsonObject>()
    var deviceKey: String = ""
    var youtubeKey: String = ""

    init {

        // Keys are loaded one after the other from preferences
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            youtubeKey = PrefUtils.getYoutubeApiKey("")
        }

    }

    val videoList: LiveData<JsonObject>
        get() = _videoList

    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    /**
     * The response is discarded and no LiveData changes, and nothing is sent without a connection.
     */
    fun makeApiCall(map: Map<String, String>) =
        viewModelScope.launch {
            if (ConnectivityUtils.hasInternetConnection(app))
                repository.makeRequest(map)
        }


    fun makeDetailsApiCall() =
        viewModelScope.launch {
            // The device key is wrapped in a JSON object whose serialized text becomes the
            // subAction parameter.
            val jsonObjectAdd = JSONObject()
            try {

                jsonObjectAdd.put("DEVICE_KEY", deviceKey)

            } catch (e: Exception) {
                Log.e("error=", e.toString())
            }

            val params = mapOf(
                "mod" to "LiveVideos",
                "actionType" to "list-live-video",
                "subAction" to jsonObjectAdd.toString()
            )

            apiCall(params)
        }

    private suspend fun apiCall(params: Map<String, String>) {
        // Loading is posted before any network check, so observers always see it before the
        // outcome.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(params)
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
            // An IOException is reported as a network failure; any other throwable, including one
            // from parsing inside handleResponse, is reported as a conversion error.
            when (t) {
                is IOException -> _xscResponse.postValue(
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
                return if (resultResponse["XSCStatus"].asInt == 0) {
                    var xscData = JsonObject()
                    // If XSCData is not an object, Success carries an empty JsonObject.
                    if (resultResponse["XSCData"].isJsonObject) {
                        xscData = resultResponse.getAsJsonObject("XSCData")
                        _videoList.postValue(xscData)
                    }
                    Event(Resource.Success(xscData))
                } else {
                    val xscMessage = resultResponse["XSCMessage"].asString
                    Event(Resource.Error(xscMessage))
                }
            }
        }
        // Reached for an unsuccessful HTTP status or a null body, using the HTTP status message.
        return Event(Resource.Error(response.message()))
    }

}
