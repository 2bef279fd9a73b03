/*
 * Sends notification requests through the repository and exposes the outcome to the UI as
 * LiveData. getNotifications builds a mod/actionType/subAction map and launches apiCall. apiCall
 * posts Loading first and then exactly one Success or Error, each wrapped in Event, to
 * xscResponse. makeApiCall sends the same kind of map but never posts to xscResponse. Preference
 * values are loaded asynchronously when the instance is created.
 */
package com.brinerio.cd.notification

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

import kotlinx.coroutines.launch

import retrofit2.Response

class NotificationViewModel(
    val app: Application,
    val repository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    var deviceKey : String = ""
    private var userType : String = ""
    var supportNumber: String = ""

    /**
     * The preference reads run in a coroutine, so deviceKey and supportNumber stay "" until it
     * completes. Code that reads them right after construction can still see the empty defaults.
     */
    init {
        viewModelScope.launch {
          deviceKey = PrefUtils.getDeviceKey("")
            userType = ""
            supportNumber = PrefUtils.getSupportWhatsapp("")
        }
    }

    /**
     * Each call launches an independent coroutine. Overlapping calls all post to the same
     * LiveData, so whichever response finishes last is what observers end up holding.
     */
    fun getNotifications(mod:String,actionType:String,subAction:String){
        val map = mapOf(
            "mod" to mod,
            "actionType" to actionType,
            "subAction" to subAction,
        )
        viewModelScope.launch {
            apiCall(map)
        }
    }

    fun makeApiCall(mod: String, actionType: String,subAction: String) {
            val map = mapOf(
                "mod" to mod,
                "actionType" to actionType,
                "subAction" to subAction
            )
        viewModelScope.launch {
            // Fire-and-forget request; the result and any failure are ignored
            try{
                if(ConnectivityUtils.hasInternetConnection(app)) {
                    repository.makeRequest(map)
                }
            }catch (t : Throwable){}
        }
        }



    /**
     * The connectivity check is made before the request. When it fails, the repository is not
     * called at all, and observers go straight from Loading to the no-internet Error.
     */
    private suspend fun apiCall(map : Map<String, String>){
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            }else {
                val errorMessage = getApplication<Application>().applicationContext.getString(
                    R.string.no_internet_connection
                )
                _xscResponse.postValue(Event(Resource.Error(errorMessage)))
            }
        } catch (t: Throwable) {
            // IOException maps to the network-failure message. Any other Throwable maps to the
            // conversion-error message, including one thrown while handleResponse reads XSCStatus
            // or XSCMessage.
            when (t) {
                is IOException -> {
                    val errorMessage = getApplication<Application>().applicationContext.getString(
                        R.string.network_failure
                    )
                    _xscResponse.postValue(Event(Resource.Error(errorMessage)))
                }
                else -> {
                    val errorMessage = getApplication<Application>().applicationContext.getString(
                        R.string.conversion_error
                    )
                    _xscResponse.postValue(Event(Resource.Error(errorMessage)))
                }
            }
        }
    }

    /**
     * Success needs three things: an HTTP 2xx response, a non-null body and XSCStatus equal to 0.
     * For example, a body of {"XSCStatus":1,"XSCMessage":"m"} produces Error("m"). A non-2xx
     * response, or a 2xx response with a null body, falls through to Error with the HTTP status
     * message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse["XSCStatus"].asInt == 0) {
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse["XSCMessage"].asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
