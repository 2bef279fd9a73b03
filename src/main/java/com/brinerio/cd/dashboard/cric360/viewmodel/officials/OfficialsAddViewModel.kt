/*
 * Runs each request on viewModelScope and reports its progress through one LiveData of one-shot
 * events: Loading first, then Success or Error. Requests reach the repository only when a
 * connection is present. Every failure, whether offline, an HTTP error, a non-zero XSCStatus or a
 * thrown exception, becomes an Error whose message is ready to show.
 */
package com.brinerio.cd.dashboard.cric360.viewmodel.officials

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

/**
 * Requests of the add-official dialog (the unit list and the badge update). A success carries the
 * whole reply, so the dialog can tell the unit list (an XSCData array) from the update's answer.
 */
class OfficialsAddViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    /**
     * Empty until the init coroutine reads the stored key, so a request built before that finishes
     * carries an empty key.
     */
    var deviceKey: String = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    fun makeApi(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // postValue hands values to the main thread, and LiveData keeps only the latest pending
        // one, so an observer can miss Loading if the reply is posted first.
        _xscResponse.postValue(Event(Resource.Loading()))
        // handleResponse runs inside this try, so a reply lacking XSCStatus or XSCMessage fails
        // there and lands in the conversion_error branch.
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            // XSCStatus 0 gives Success carrying the whole reply; XSCStatus 2 with XSCMessage
            // "Invalid" gives Error("Invalid").
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == 0) {
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        // Reached for an HTTP failure or an empty body; both are reported with the HTTP status
        // message.
        return Event(Resource.Error(response.message()))
    }
}
