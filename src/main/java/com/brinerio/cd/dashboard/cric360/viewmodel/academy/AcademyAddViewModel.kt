/*
 * Sends academy requests to the repository, either as a plain string map or as a multipart upload
 * with images, and reports each outcome through one LiveData of Event-wrapped Resource values.
 * Each request first posts Loading, then checks connectivity, then posts the parsed result or an
 * error text taken from app resources. handleResponse turns the server's JSON envelope into
 * Success or Error. The view model also keeps the chosen opening and closing times as raw hour and
 * minute values, publishes them as 12-hour text, and loads a device key in init for the details
 * request.
 */
package com.brinerio.cd.dashboard.cric360.viewmodel.academy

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
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewImage.ImageData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class AcademyAddViewModel(val app: Application, private val repository: AppRepository) :
    AndroidViewModel(app) {
    /**
     * The plain, image and details requests all post to this single stream, so overlapping
     * requests interleave their Loading and result posts.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _startTime = MutableLiveData<String>()
    val startTime: LiveData<String> = _startTime

    private val _closeTime = MutableLiveData<String>()
    val closeTime: LiveData<String> = _closeTime
    /**
     * Raw picker values are kept next to the formatted LiveData text, so the numeric hour and
     * minute stay available; for example, 14 and 5 are stored here while startTime shows the
     * 12-hour string.
     */
    var startHour = 0
    var startMinute = 0
    var closeHour = 0
    var closeMinute = 0
    var deviceKey = ""
    val listImages = MutableLiveData<ArrayList<ImageData>>()

    /**
     * deviceKey is filled by this coroutine, and makeDetailsApiCall reads whatever value the field
     * holds at the moment it runs.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }

    }

    /**
     * Returns the launched Job so a caller can cancel or join it, and the work is cancelled along
     * with viewModelScope when the view model is cleared.
     */
    fun makeApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    fun makeApiCallWithImg(
        imageList: List<MultipartBody.Part>,
        map: Map<String, RequestBody>
    ) = viewModelScope.launch {
        apiCallWithImage(imageList, map)
    }

    private suspend fun apiCallWithImage(
        imageList: List<MultipartBody.Part>,
        map: Map<String, RequestBody>
    ) {
        // postValue allows posting from any thread, and Loading is posted before the connectivity
        // check so observers react even when the device is offline.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequestWithImage(imageList, map)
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
            // An IOException from the call maps to network_failure, and any other throwable,
            // including a failure while reading the envelope in handleResponse, maps to
            // conversion_error.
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
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }

    }


    private suspend fun apiCall(map: Map<String, String>) {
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
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }

    }

    /**
     * A successful HTTP response with a body and XSCStatus 0 gives Success with XSCData when that
     * is a JSON object, and an empty object otherwise; for example, {"XSCStatus":0,"XSCData":[1]}
     * yields Success with {}. A nonzero status gives Error with XSCMessage. A failed HTTP status
     * or a null body falls through to Error with the HTTP reason phrase.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { responseMap ->

                return if (responseMap.get("XSCStatus").asInt == 0) {
                    val data = if (responseMap.get("XSCData").isJsonObject) {
                        responseMap.getAsJsonObject("XSCData")

                    } else {
                        JsonObject()
                    }
                    Event(Resource.Success(data))

                } else {
                    Event(Resource.Error(responseMap.get("XSCMessage").asString))
                }

            }
        }
        return Event(Resource.Error(response.message()))
    }


    /**
     * For example, 14 and 5 set startHour to 14 and startMinute to 5, then post the formatted text
     * to startTime.
     */
    fun updateFromTime(hourOfDay: Int, minute: Int) {
        startHour = hourOfDay
        startMinute = minute
        _startTime.postValue(Utils.get12HourFormatTime(hourOfDay, minute))
    }

    fun updateToTime(hourOfDay: Int, minute: Int) {
        closeHour = hourOfDay
        closeMinute = minute
        _closeTime.postValue(Utils.get12HourFormatTime(hourOfDay, minute))
    }

    /**
     * The subAction JSON is sent as a string value inside the plain map and then passed to
     * apiCall, so its result arrives on xscResponse like the other requests. If put throws, the
     * error is logged and the partly built object is still sent.
     */
    fun makeDetailsApiCall(academyId: Int) = viewModelScope.launch {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", deviceKey)
            subAction.put("ACADEMY_ID", academyId)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        val map = mapOf<String, String>(
            "mod" to "Academy",
            "actionType" to "get-academy-details",
            "subAction" to subAction.toString()
        )
        apiCall(map)
    }
}
