/*
 * Loads the organizer admin details for this device and exposes the outcome to observers. The init
 * coroutine copies the device and YouTube keys from preferences, and makeDetailsApiCall sends the
 * device key to the repository as a request map. apiCall checks connectivity, makes the request
 * and catches failures. handleResponse turns the reply into a Loading, Error or Success resource.
 * A successful reply is also published separately through organizerInfo.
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

class AdminListViewModel(
        val app: Application,
        private val repository: AppRepository
) : AndroidViewModel(app) {


    /**
     * Each call posts Loading first and then exactly one Error or Success, each wrapped in an
     * Event.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> get() = _xscResponse

    /**
     * Set only when the server reports XSCStatus 0, holding the same body re-parsed from its text
     * into an org.json object.
     */
    private var _organizerInfo = MutableLiveData<JSONObject>()
    val organizerInfo : LiveData<JSONObject>
        get() = _organizerInfo


    /**
     * Both keys stay empty strings until the init coroutine assigns them from PrefUtils.
     */
    var deviceKey = ""
    var youtubeKey = ""

    init {

        viewModelScope.launch{
            deviceKey = PrefUtils.getDeviceKey("")
            youtubeKey = PrefUtils.getYoutubeApiKey("")
        }
    }

    /**
     * The device key travels as JSON text inside the "subAction" entry, not as its own map entry.
     */
    fun makeDetailsApiCall()= viewModelScope.launch{
        val keywords = JSONObject()
        try {
            keywords.put("DEVICE_KEY",deviceKey)
        }catch (e: Exception){
            Log.e("error=",e.toString())
        }
        val mapData = mapOf(
                "mod" to "Users",
                "actionType" to "get-organizer-admin",
                "subAction" to keywords.toString()
        )
        apiCall(mapData)
    }

    private suspend fun apiCall(mapData: Map<String, String>) {

        // Loading is posted before the connectivity check, so observers see Loading even when the
        // call then fails with no internet.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (!ConnectivityUtils.hasInternetConnection(app)) {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
                return
            }
            val response = repository.makeRequest(mapData)
            _xscResponse.postValue(handleResponse(response))
        } catch (t: Throwable) {
            // An IOException maps to the network-failure message. Any other throwable maps to the
            // conversion-error message, for example one thrown in handleResponse when XSCStatus is
            // missing or not numeric.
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

        if (response.isSuccessful){
            response.body()?.let {

                // A status of 0 means success; any other value yields an Error carrying the
                // server's XSCMessage text.
                if (it.get("XSCStatus").asInt == 0) {
                    _organizerInfo.postValue(JSONObject(it.toString()))

                    return Event(
                            Resource.Success(it)
                    )
                } else {
                    val message = it.get("XSCMessage").asString
                    return Event(
                            Resource.Error(
                                   message
                            )
                    )
                }
            }
        }
        // Reached when the HTTP call is unsuccessful or the body is null, and reports the HTTP
        // status message.
        return Event(
               Resource.Error(
                       response.message()
               )
        )
    }

}
