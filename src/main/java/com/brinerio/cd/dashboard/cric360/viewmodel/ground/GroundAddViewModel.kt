/*
 * Sends ground requests through the repository and reports each outcome on one LiveData stream,
 * first a Loading state, then a Success or Error. The public functions start coroutines in
 * viewModelScope, and each one runs a private suspend function. That function checks connectivity,
 * calls the repository and turns the Retrofit response into a state with handleResponse. The
 * device key is loaded by a coroutine started in init, and makeDetailsApiCall reads it, so a
 * details request should come only after that load has finished.
 */
package com.brinerio.cd.dashboard.cric360.viewmodel.ground

import android.app.Application
import android.util.Log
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
import com.brinerio.cricdost.viewImage.ImageData
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response

class GroundAddViewModel(val app: Application, private val repository: AppRepository) :
    AndroidViewModel(app) {
    /**
     * Both the plain request and the image upload post to this one stream, so observers cannot
     * tell which request produced a given state.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    /**
     * Stays empty until the init coroutine stores the key read from preferences.
     */
    var deviceKey: String ="";

    val listImages = MutableLiveData<ArrayList<ImageData>>()

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")

        }
    }

    /**
     * Returns the launched Job, so the caller can cancel the request.
     */
    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch { apiCall(map) }

    fun makeApiCallWithImg(
        imageList: List<MultipartBody.Part>,
        map: Map<String, RequestBody>
    ) = viewModelScope.launch { apiCallWithImage(imageList, map) }

    private suspend fun apiCallWithImage(
        imageList: List<MultipartBody.Part>,
        map: Map<String, RequestBody>
    ) {
        // postValue is used because the coroutine may not be on the main thread, and Loading is
        // posted before any network work begins.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(getApplication<Application>())) {
                val response = repository.makeRequestWithImage(
                    imageList,map
                )
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(Resource.Error(app.getString(R.string.no_internet_connection)))
                )
            }
        } catch (t: Throwable) {
            // Any IOException is reported as a network failure, and every other Throwable as a
            // conversion error, including an exception thrown while handleResponse parses the
            // body.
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

    private suspend fun apiCall(map: Map<String, String>) {
        // Follows the same Loading, connectivity check and error mapping as apiCallWithImage, but
        // uses string fields and no file parts.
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

    /**
     * Success needs a successful HTTP status, a non-null body and XSCStatus equal to 0. For
     * example, a body with XSCStatus 0 and XSCData set to an array yields Success with an empty
     * JsonObject, while XSCStatus 1 yields an Error carrying XSCMessage. An HTTP failure or a null
     * body falls through to the Error that holds response.message().
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == 0) {
                    val jsonObj = if (resultResponse.get("XSCData").isJsonObject) {
                        resultResponse.getAsJsonObject("XSCData")
                    } else {
                        JsonObject()
                    }
                    Event(Resource.Success(jsonObj))
                } else Event(Resource.Error(resultResponse.get("XSCMessage").asString))
            }
        }
        return Event(Resource.Error(response.message()))
    }

    fun makeDetailsApiCall(groundId: Int) = viewModelScope.launch {

        var authParams = JSONObject()
        // If put throws, the error is only logged and the request is still sent, with only the
        // fields added before the failure.
        try {
            authParams.put("DEVICE_KEY", deviceKey)
            authParams.put("GROUND_ID", groundId)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        val subAction = authParams.toString()
        // The server selects the action from mod and actionType and receives the parameters as a
        // JSON string in subAction.
        val map = mapOf(
            "mod" to "Ground",
            "actionType" to "get-ground-details-new",
            "subAction" to subAction
        )
        apiCall(map)
    }

}
