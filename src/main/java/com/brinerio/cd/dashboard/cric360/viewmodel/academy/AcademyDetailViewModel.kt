/*
 * Fetches one academy's details from a generic action endpoint and publishes the outcome two ways:
 * a one-shot Loading/Success/Error event holding the raw response data, and the parsed Academy.
 * The init block loads the device key from preferences in a coroutine, and makeDetailsApiCall
 * sends whatever deviceKey holds when it runs. apiCall posts Loading, checks connectivity, calls
 * the repository and turns the response or any exception into a final Error or Success through
 * handleResponse.
 */
package com.brinerio.cd.dashboard.cric360.viewmodel.academy

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.data.Academy
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class AcademyDetailViewModel (
         val app: Application,
         private val repository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    private val _academyDetail: MutableLiveData<Academy> = MutableLiveData()
    private var latitude = 0.0
    private var longitude = 0.0
    var deviceKey: String = "";

    init {
        // Load the stored device key and user location
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("");
            latitude = PrefUtils.getUserLatitude(0.0)
            longitude = PrefUtils.getUserLongitude(0.0)
        }
    }

    val academyDetail: LiveData<Academy> = _academyDetail
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse



    fun makeDetailsApiCall(academyId: Int) =
        viewModelScope.launch {

            val subAction: JSONObject = JSONObject()
            // If a put fails, the error is only logged and the request still goes out with
            // whichever fields were set.
            try {
                subAction.put("DEVICE_KEY", deviceKey)
                subAction.put("ACADEMY_ID", academyId)
            } catch (e: Exception) {
                Log.e("error=", e.toString())
            }
            val subActionAsString: String = subAction.toString()

            // The server reads the module and action names directly, while the sub-action travels
            // as one serialised JSON string.
            val map = mapOf(
                    "mod" to "Academy",
                    "actionType" to "get-academy-details",
                    "subAction" to subActionAsString
            )

            apiCall(map)
        }

    private suspend fun apiCall(map: Map<String,String>) {
        // postValue keeps only the latest pending value, so if the result is posted before the
        // main thread runs, observers may never see Loading.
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
            // handleResponse runs inside the try, so parsing failures such as a missing XSCStatus
            // or a non-object ACADEMY_DETAILS surface here as a conversion error, while an
            // IOException is reported as a network failure.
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
     * An HTTP success with a body and XSCStatus 0 gives Success. A non-zero status gives an Error
     * with XSCMessage. A failed HTTP call or a null body gives an Error with the HTTP status
     * message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val xscStatus: Int = resultResponse.get("XSCStatus").asInt
                if (xscStatus == 0) {
                    // This starts as an empty object, so Success is still returned when XSCData is
                    // not an object, but academyDetail is then left unchanged.
                    var xscData = JsonObject()
                    if (resultResponse.get("XSCData").isJsonObject) {
                        xscData = resultResponse.getAsJsonObject("XSCData")
                        val gson = Gson()
                        val academyDetail = gson.fromJson(xscData.getAsJsonObject("ACADEMY_DETAILS"), Academy::class.java)
                        _academyDetail.postValue(academyDetail)

                    }

                    return Event(Resource.Success(xscData))
                } else {
                    val message = resultResponse.get("XSCMessage").asString
                    return Event(Resource.Error(message))
                }

            }
        }
        return Event(Resource.Error(response.message()))
    }


}
