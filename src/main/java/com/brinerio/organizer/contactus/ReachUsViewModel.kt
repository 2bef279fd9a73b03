/*
 * Fetches app details for this device from the server and exposes the successful JSON reply as
 * LiveData. An init coroutine loads the device and YouTube keys from preferences.
 * makeDetailsApiCall wraps the device key in a JSON string and passes it, with fixed mod and
 * action values, to apiCall. apiCall checks connectivity, calls the repository and turns the
 * outcome into a Loading, Success or Error state through handleResponse. Only a successful reply
 * whose XSCStatus is 0 updates organizerInfo.
 */
package com.brinerio.organizer.contactus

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
import com.brinerio.organizer.R
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class ReachUsViewModel(
    app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    val app: Application = app;

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    private var _organizerInfo = MutableLiveData<JsonObject>()

    /**
     * Both keys start empty and are filled only once the init coroutine has read them from
     * preferences.
     */
    var deviceKey: String = ""
    var youtubeKey: String = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            youtubeKey = PrefUtils.getYoutubeApiKey("")
        }
    }

    val organizerInfo:LiveData<JsonObject>
        get() = _organizerInfo;

    fun makeDetailsApiCall() = viewModelScope.launch {

        val data = JSONObject()
        try {
            data.put("DEVICE_KEY", deviceKey)
        } catch (e: Exception) {
            Log.e("error=",e.toString());
        }
        val subAction = data.toString()
        // subAction carries JSON text, e.g. {"DEVICE_KEY":"abc"}, as a plain string value next to
        // mod and actionType.
        val params= mapOf( "mod" to "Tournament", "actionType" to "get-app-details", "subAction" to subAction)

        apiCall(params);
    }




    private suspend fun apiCall(map:Map<String,String>) {
        // Loading is posted before any network work; postValue is used because it may be called
        // from any thread.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(this.app)) {
                val response = repository.makeRequest(map);
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(
                    this.app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException is reported as a network failure; any other throwable, including one
            // raised inside handleResponse, is reported as a conversion error.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(
                    this.app.getString(R.string.network_failure)
                )))
                else -> _xscResponse.postValue(Event(Resource.Error(
                    this.app.getString(R.string.conversion_error)
                )))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {

        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val res:Event<Resource<JsonObject>>;
                // A status of 0 means success: {"XSCStatus":0,...} updates organizerInfo and
                // yields Success, while {"XSCStatus":2,"XSCMessage":"x"} yields Error("x"). A
                // reply with no XSCStatus throws here and ends as a conversion error in apiCall.
                if(resultResponse.get("XSCStatus").asInt == 0){
                    _organizerInfo.postValue(resultResponse);
                    res=Event(Resource.Success(resultResponse));
                }else{
                    res = Event(Resource.Error(resultResponse.get("XSCMessage").asString));
                }
                return res;
            }
        }
        // Reached when the HTTP status is not successful or the body is null; the HTTP reason
        // phrase becomes the error text.
        return Event(Resource.Error(response.message()))
    }
}
